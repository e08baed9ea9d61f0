/*
 * Provides a shared encoder instance. When the class initialises, it builds field descriptors 1 to
 * 5 of EventRecord2, each with zzah.DEFAULT.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzah;

public final class MlkitMetricEncoder implements ValueEncoder {
    public static final MlkitMetricEncoder INSTANCE = new MlkitMetricEncoder();

    static {
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(1, zzah.DEFAULT)));
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(2, zzah.DEFAULT)));
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(3, zzah.DEFAULT)));
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(4, zzah.DEFAULT)));
        EncoderUtils.buildDescriptor(EncoderUtils.annotate(EventRecord2.class, new EventEncoderConfig(5, zzah.DEFAULT)));
    }

    /**
     * Always throws the exception that unexpectedValue builds from obj, so no value is encoded.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncoderUtils.unexpectedValue(obj);
    }
}
