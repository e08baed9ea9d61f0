/*
 * Value encoder that rejects every value by throwing the exception from EncoderUtils.unsupported;
 * the static block builds one property descriptor for EncodedType.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbb;

public final class ThrowingEncoder implements ValueEncoder {

  public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

  @Override
  public void encode(Object object, Object unused) {
    throw EncoderUtils.unsupported(object);
  }

  static {
    EncoderUtils.build(EncoderUtils.propertyOf(EncodedType.class, new DescriptorConfig(1, zzbb.DEFAULT)));
  }
}
