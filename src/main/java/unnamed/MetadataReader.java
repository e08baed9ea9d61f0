/*
 * Finds a metadata record in a memory-mapped file and returns a MetadataBuffer pointing at a
 * little-endian table inside it. It returns null after logging when the header lists more than 100
 * entries or no matching box or item is found. Work is done on a duplicate, so the mapped buffer's
 * own position and byte order stay untouched. Headers are read big-endian; the duplicate switches
 * to little-endian only once the item is found.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class MetadataReader {
	public static MetadataBuffer readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
		ByteBuffer buffer = mappedByteBuffer.duplicate();
		buffer.order(ByteOrder.BIG_ENDIAN);
		((Buffer) buffer).position(buffer.position() + 4);
		// The entry count is read as an unsigned 16-bit value; more than 100 entries are rejected.
		int numBoxes = buffer.getShort() & 0xffff;
		if (numBoxes > 100) {
			DebugLogger.log("Cannot read metadata.");
			return null;
		}

		// Skip the rest of the header
		((Buffer) buffer).position(buffer.position() + 2 + 2 + 2);
		long metaOffset = -1;
		// Each directory record is 16 bytes: type, 4 skipped bytes, an unsigned offset, and 4 more
		// skipped bytes.
		for (int i = 0; i < numBoxes; i++) {
			// Get box type and offset
			int boxType = buffer.getInt();
			((Buffer) buffer).position(buffer.position() + 4);
			long boxOffset = buffer.getInt() & 0xffffffffL;
			((Buffer) buffer).position(buffer.position() + 4);

			// The first matching type wins. Its offset is an absolute index into the buffer,
			// because the seek below lands exactly on it.
			if (1835365473 == boxType) {
				metaOffset = boxOffset;
				break;
			}
		} 
		if (metaOffset != -1) {
			// Set stream relative to that offset
			long diff = metaOffset - buffer.position();
			((Buffer) buffer).position((int) (buffer.position() + diff));

			((Buffer) buffer).position(buffer.position() + 4 + 4 + 4);
			// An unsigned count of 12-byte item records: type, offset relative to the box, and a
			// length that is skipped.
			long addressCount = buffer.getInt() & 0xffffffffL;
			for (int i = 0; i < addressCount; i++) {
				int itemType = buffer.getInt();
				long itemOffset = buffer.getInt() & 0xffffffffL;
				// Skip the item length
				buffer.getInt();

				// Items of any other type are skipped; the first item with either accepted type is
				// returned.
				if (1164798569 != itemType && 1701669481 != itemType) {
					continue;
				}

				// Seek to the item and read it as little-endian table data
				((Buffer) buffer).position((int) (itemOffset + metaOffset));
				MetadataBuffer metaData = new MetadataBuffer();
				// The byte order is switched on the same duplicate that metaData stores, so later
				// reads through metaData are little-endian.
				buffer.order(ByteOrder.LITTLE_ENDIAN);
				// The int at the item start is an offset to the table relative to itself; for
				// example, an item at 200 holding 8 puts the table at 208.
				int tablePosition = buffer.position() + buffer.getInt(buffer.position());
				metaData.buffer = buffer;
				metaData.tablePosition = tablePosition;
				// The int at the table position is subtracted to find the vtable, and the vtable's
				// first short is its size.
				metaData.vtableStart = tablePosition - buffer.getInt(tablePosition);
				metaData.vtableSize = metaData.buffer.getShort(metaData.vtableStart);
				return metaData;
			}
		}
		// Reached when no directory record matches or when no item has an accepted type.
		DebugLogger.log("Cannot read metadata.");
		return null;
	}

}
