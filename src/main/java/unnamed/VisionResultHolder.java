/*
 * Unpacks a ResultParts triple into typed fields: first becomes header, second options, third
 * result; a wrong type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zziv;

public final class VisionResultHolder {
  public final ModelOptions result;
  public final FrameMetadata header;
  public final zziv options;

  public VisionResultHolder(ResultParts resultParts) {
	this.header = (FrameMetadata) resultParts.first;
	this.options = (zziv) resultParts.second;
	this.result = (ModelOptions) resultParts.third;
  }
}
