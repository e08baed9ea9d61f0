/*
 * Told when something starts and stops.
 */
package unnamed;

public interface StartStopListener {
    void onStart();

    void onStop();
}
