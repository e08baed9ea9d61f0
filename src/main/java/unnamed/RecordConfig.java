/*
 * Recording settings: what to do when audio focus is lost.
 */
package unnamed;

import com.llfbandit.record.record.AudioInterruption;

public final class RecordConfig {
    public final AudioInterruption audioInterruption;

    public RecordConfig(AudioInterruption audioInterruption) {
        this.audioInterruption = audioInterruption;
    }
}
