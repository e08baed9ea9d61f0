/*
 * Receives the start, stop and destroy events of a lifecycle owner.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onLifecycleStart(LifecycleOwner owner);

    void onLifecycleStop(LifecycleOwner owner);

    void onLifecycleDestroy(LifecycleOwner owner);
}
