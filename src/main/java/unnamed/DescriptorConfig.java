/*
 * Config of one encoded field: its tag and its integer encoding.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbb;

public final class DescriptorConfig {
    public final int tag;
    public final zzbb encoding;

    public DescriptorConfig(int tag, zzbb encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
