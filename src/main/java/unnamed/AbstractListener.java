/*
 * No-op StartStopListener base, so subclasses override only the callbacks they need.
 */
package unnamed;

public abstract class AbstractListener implements StartStopListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
