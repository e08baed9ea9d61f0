/*
 * Marker type whose field descriptors the ML Kit encoders build.
 */
package unnamed;

public final class EventRecord2 {
}
