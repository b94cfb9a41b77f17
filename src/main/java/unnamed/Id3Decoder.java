/*
 * Reads consecutive ID3 tags from the start of the peek position. Each 10-byte header is peeked
 * and checked for the ID3 identifier. Only the first tag's frames are decoded, and any later tags
 * are skipped by size. Afterwards the peek position is reset and moved past every tag found, so a
 * later peek starts right after them.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

public final class Id3Decoder {

  private static final int ID3_HEADER_LENGTH = 10;
  // "ID3" read as a 24-bit big-endian value
  private static final int ID3_IDENTIFIER = 0x494433;

  /**
   * A single header buffer belongs to each decoder instance and is reused for every header read.
   */
  public final ParsableByteArray headerBuffer = new ParsableByteArray(ID3_HEADER_LENGTH);

  @Nullable
  public Metadata decode(ExtractorInput input, @Nullable Id3FrameDecoder.RequestInfo requestInfo)
      throws IOException {
    Metadata metadata = null;
    int totalDecodedPrivFrameLength = 0;
    while (true) {
      try {
        input.peekFully(headerBuffer.getData(), /* offset= */ 0, ID3_HEADER_LENGTH);
      } catch (EOFException e) {
        break;
      }
      headerBuffer.setPosition(0);
      int id1 = headerBuffer.readUnsignedInt24();
      if (id1 != ID3_IDENTIFIER) {
        break;
      }
      headerBuffer.skipBytes(3); // version(2), flags(1)
      // The size field is synchsafe, with seven useful bits in each byte, and it excludes the
      // 10-byte header.
      int framesLength = headerBuffer.readSynchSafeInt();
      // A size field of 100 gives a required capacity of 110, which covers the header plus the
      // frames.
      int requiredCapacity = ID3_HEADER_LENGTH + framesLength;
      if (metadata == null) {
        byte[] tagData = new byte[requiredCapacity];
        System.arraycopy(headerBuffer.getData(), 0, tagData, 0, ID3_HEADER_LENGTH);
        input.peekFully(tagData, ID3_HEADER_LENGTH, framesLength);
        metadata = new Id3FrameDecoder(requestInfo).decode(tagData, requiredCapacity);
      } else {
        input.advancePeekPosition(framesLength);
      }

      totalDecodedPrivFrameLength += requiredCapacity;
    }
    // The peek position is reset and then moved forward, so it ends past all the ID3 bytes counted
    // above.
    input.resetPeekPosition();
    input.advancePeekPosition(totalDecodedPrivFrameLength);
    return metadata;
  }

}
