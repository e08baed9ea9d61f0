/*
 * Stand-in for the record plugin's setting of what a recording does on audio focus loss.
 */
package com.llfbandit.record.record;

public enum AudioInterruption {
    NONE,
    PAUSE,
    PAUSE_RESUME
}
