/*
 * Provides a shared encoder instance. When the class initialises, it builds field descriptors 1 to
 * 3 of EventRecord2 with zzah.DEFAULT.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzah;

public final class MlkitConfigEncoder implements ValueEncoder {
    public static final MlkitConfigEncoder INSTANCE = new MlkitConfigEncoder();

    static {
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(1, zzah.DEFAULT)));
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(2, zzah.DEFAULT)));
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(3, zzah.DEFAULT)));
    }

    /**
     * Always throws the exception that unexpectedValue builds from obj.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncoderUtils.unexpectedValue(obj);
    }
}
