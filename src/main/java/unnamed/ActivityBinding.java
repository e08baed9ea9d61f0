/*
 * The activity an ActivityLifecycleListener is attached to.
 */
package unnamed;

public interface ActivityBinding {
}
