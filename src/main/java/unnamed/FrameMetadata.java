/*
 * Header part of a vision result.
 */
package unnamed;

public final class FrameMetadata {
}
