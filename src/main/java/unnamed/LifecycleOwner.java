/*
 * Something with a lifecycle whose events are passed to observers.
 */
package unnamed;

public interface LifecycleOwner {
}
