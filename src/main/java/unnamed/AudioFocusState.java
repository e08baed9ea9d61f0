/*
 * Pause state of a running AudioRecord. While paused is set, the recording loop drops the audio it
 * reads; pausedByFocusLoss marks a pause made by an audio focus loss.
 */
package unnamed;

import android.media.AudioRecord;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioFocusState {
    public final AudioRecord recorder;
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final AtomicBoolean pausedByFocusLoss = new AtomicBoolean(false);

    public AudioFocusState(AudioRecord recorder) {
        this.recorder = recorder;
    }

    public boolean isRecording() {
        return recorder != null && recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING && !paused.get();
    }

    public void resume() {
        paused.set(false);
        pausedByFocusLoss.set(false);
    }
}
