/*
 * Forwards annotated lifecycle events to a LifecycleCallbacks. ON_START, ON_STOP and ON_DESTROY
 * each call the matching callback with the owner that the event passes in, not with the stored
 * lifecycleOwner.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleObserverAdapter implements LifecycleObserver {
    
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleCallbacks observer;

    public LifecycleObserverAdapter(LifecycleOwner lifecycleOwner, LifecycleCallbacks observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @LifecycleEventHandler(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        observer.onLifecycleDestroy(owner);
    }

    @LifecycleEventHandler(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        observer.onLifecycleStart(owner);
    }

    @LifecycleEventHandler(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        observer.onLifecycleStop(owner);
    }

}
