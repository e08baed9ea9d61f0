/*
 * Provides a shared encoder instance. When the class initialises, it builds field descriptors 1 to
 * 4 of EventRecord2, each with zzah.DEFAULT, and it does not keep them.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzah;

public final class MlkitEventEncoder implements ValueEncoder {
    public static final MlkitEventEncoder INSTANCE = new MlkitEventEncoder();

    static {
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(1, zzah.DEFAULT)));
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(2, zzah.DEFAULT)));
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(3, zzah.DEFAULT)));
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(4, zzah.DEFAULT)));
    }

    /**
     * Every call throws the exception that unexpectedValue builds from obj, so this encoder never
     * writes a value.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncoderUtils.unexpectedValue(obj);
    }
}
