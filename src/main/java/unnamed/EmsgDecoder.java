/*
 * Turns an event-message box held in a metadata buffer into ExoPlayer Metadata that wraps one
 * EventMessage. decode puts the buffer's bytes in a reader. decodeEventMessage then reads the
 * fields in fixed order: scheme URI, value, timescale, presentation time delay, then the message
 * data.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Decodes Event Message (emsg) boxes.
 */
public final class EmsgDecoder extends MetadataDecoderBase {

  @Override
  public Metadata decode(SampleBuffer inputBuffer, ByteBuffer buffer) {
    // The reader spans the backing array from index 0 up to the buffer's limit.
    ByteReader emsg = new ByteReader(buffer.array(), buffer.limit());
    return new Metadata(decodeEventMessage(emsg));
  }

  public EventMessage decodeEventMessage(ByteReader emsg) {
    // checkNotNull makes a missing scheme or value fail here instead of inside EventMessage.
    String schemeIdUri = Assertions.checkNotNull(emsg.readString());
    String value = Assertions.checkNotNull(emsg.readString());
    long timescale = emsg.readUnsignedInt();
    long presentationTimeDelay = emsg.readUnsignedInt();
    byte[] messageData = Arrays.copyOfRange(emsg.readBytes(), emsg.position(), emsg.limit());
    return new EventMessage(schemeIdUri, value, timescale, presentationTimeDelay, messageData);
  }

}
