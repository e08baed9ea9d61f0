/*
 * Callbacks for attaching to and detaching from an activity, with a separate detach and reattach
 * pair for configuration changes.
 */
package unnamed;

public interface ActivityLifecycleListener {
  void onAttachedToActivity(ActivityBinding binding);

  void onDetachedFromActivity();

  void onDetachedFromActivityForConfigChanges();

  void onReattachedToActivityForConfigChanges(ActivityBinding binding);
}
