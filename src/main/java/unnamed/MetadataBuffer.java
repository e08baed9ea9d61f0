/*
 * Position of a metadata table inside a little-endian buffer, as MetadataReader finds it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataBuffer {
    public ByteBuffer buffer;
    public int tablePosition;
    public int vtableStart;
    public int vtableSize;
}
