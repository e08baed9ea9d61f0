/*
 * Config of one encoded event field, given its tag and its integer encoding; nothing reads them
 * back.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzah;

public final class EventEncoderConfig {
    public EventEncoderConfig(int tag, zzah encoding) {
    }
}
