/*
 * Marker type whose field descriptor the throwing encoders build.
 */
package unnamed;

public final class EncodedType {
}
