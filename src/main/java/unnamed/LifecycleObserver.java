/*
 * Marks a class whose methods handle lifecycle events (see LifecycleEventHandler).
 */
package unnamed;

public interface LifecycleObserver {
}
