/*
 * Receives recorder state: a permanent audio focus loss, and named events with a value.
 */
package unnamed;

public interface RecordStateListener {
    void handleFocusLoss();

    void sendEvent(String name, Object value);
}
