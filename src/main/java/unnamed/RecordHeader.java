/*
 * Reads one index record's offset and length, two 4-byte values, in the byte order given by the
 * file layout.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordHeader extends TimeRange {

  public RecordHeader(DataSource input, FileLayout layout, long offset, int index) throws IOException {
    ByteBuffer buf = ByteBuffer.allocate(4);
    boolean bigEndian = layout.bigEndian;
    buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

    // Each index slot takes 8 bytes: offset first, then length. Example: offset 100 and index 3
    // read from 124 and 128.
    long peer = offset + index * 8;
    this.offset = input.read(buf, peer);
    this.length = input.read(buf, peer + 4);
  }
}
