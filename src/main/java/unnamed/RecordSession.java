/*
 * One recording: its config and the state audio focus changes act on (null when not recording).
 */
package unnamed;

public final class RecordSession {
    public final RecordConfig config;
    public AudioFocusState focusState;

    public RecordSession(RecordConfig config) {
        this.config = config;
    }
}
