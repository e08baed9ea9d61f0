/*
 * Byte array helpers.
 */
package unnamed;

/**
 * Overwrites dest from offset with all of src; throws if src overruns dest.
 */
public final class ByteUtils {
    public static void writeAt(byte[] dest, int offset, byte[] src) {
        System.arraycopy(src, 0, dest, offset, src.length);
    }
}
