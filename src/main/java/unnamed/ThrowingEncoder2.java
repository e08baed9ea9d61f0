/*
 * Encoder that throws EncoderUtils.unsupported for any value; its static block builds a single
 * EncodedType property descriptor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbb;

public final class ThrowingEncoder2 implements ValueEncoder {

  public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

  @Override
  public void encode(Object object, Object unused) {
    throw EncoderUtils.unsupported(object);
  }

  static {
    EncoderUtils.build(EncoderUtils.propertyOf(EncodedType.class, new DescriptorConfig(1, zzbb.DEFAULT)));
  }
}
