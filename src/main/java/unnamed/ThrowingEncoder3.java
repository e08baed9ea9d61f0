/*
 * Encoder whose encode always throws EncoderUtils.unsupported; the static block builds a property
 * descriptor for EncodedType.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbb;

public final class ThrowingEncoder3 implements ValueEncoder {

  public static final ThrowingEncoder3 INSTANCE = new ThrowingEncoder3();

  @Override
  public void encode(Object object, Object unused) {
    throw EncoderUtils.unsupported(object);
  }

  static {
    EncoderUtils.build(EncoderUtils.propertyOf(EncodedType.class, new DescriptorConfig(1, zzbb.DEFAULT)));
  }
}
