/*
 * Audio focus listener whose kind decides how target is cast. Kind 0 is a RecordStateListener,
 * kind 1 a RecordSession, and any other value an IntCallback that receives the raw focus change.
 */
package unnamed;

import android.media.AudioManager;

import com.llfbandit.record.record.AudioInterruption;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final int kind;
  public final Object target;

	public AudioFocusListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (kind) {
			case 0:
				final RecordStateListener stateListener = (RecordStateListener) target;
				// Only a permanent loss calls handleFocusLoss; every change, transient ones
				// included, is still sent as an onAudioFocusChanged event.
				if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
					stateListener.handleFocusLoss();
				}
				stateListener.sendEvent("onAudioFocusChanged", focusChange);
				break;
			case 1:
				final RecordSession recordSession = (RecordSession) target;
				// Any of the three loss codes pauses an active recording. Of the other codes, only
				// AUDIOFOCUS_GAIN is acted on.
				if (!CollectionUtils.setOf(new Integer[]{
							AudioManager.AUDIOFOCUS_LOSS,
							AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
							AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
					}).contains(focusChange)) {
					if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
						RecordConfig config = recordSession.config;
						// Recording resumes only under PAUSE_RESUME and only when focus loss
						// caused the pause, so a pause made any other way is left alone.
						if (config.audioInterruption == AudioInterruption.PAUSE_RESUME) {
							final AudioFocusState audioFocusState = recordSession.focusState;
							if (audioFocusState != null && audioFocusState.recorder != null && audioFocusState.pausedByFocusLoss.get()) {
								audioFocusState.resume();
							}
						}
					}
				} else {
					final AudioFocusState audioFocusState = recordSession.focusState;
					if (audioFocusState != null) {
						if (audioFocusState.isRecording()) {
							// Both flags are set; pausedByFocusLoss is what later allows the
							// resume on gain.
							audioFocusState.paused.set(true);
							audioFocusState.pausedByFocusLoss.set(true);
						}
					}
				}
				break;
			case 2:
				final IntCallback intCallback = (IntCallback) target;
				intCallback.accept(focusChange);
				break;
			// Any kind above 2 behaves exactly like kind 2.
			default:
				final IntCallback intCallback2 = (IntCallback) target;
				intCallback2.accept(focusChange);
				break;
		}
	}
}
