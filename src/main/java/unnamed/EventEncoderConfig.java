/*
 * Config of one encoded event field: its tag and its integer encoding.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzah;

public final class EventEncoderConfig {
    public final int tag;
    public final zzah encoding;

    public EventEncoderConfig(int tag, zzah encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
