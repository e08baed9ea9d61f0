/*
 * Config of one encoded field, given its tag and its integer encoding; nothing reads them back.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbb;

public final class DescriptorConfig {
    public DescriptorConfig(int tag, zzbb encoding) {
    }
}
