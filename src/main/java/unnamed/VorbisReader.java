package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/**
 * Reads Vorbis packets from an Ogg stream and builds the track format from the Vorbis headers.
 */
public final class VorbisReader extends OggPacketReader {

  public static boolean verifyIdHeader(ByteReader packet) {
    try {
      return VorbisHeaderParser.verifyHeader(1, packet, true);
    } catch (ParserException e) {
      return false;
    }
  }

  /** Returns the block size of the given vorbis audio packet. */
  public static int getBlockSize(byte packet, VorbisSetup vorbisSetup) {
    // 1. bit 0 is the packet type. We're assuming it's audio.
    // 2. The next (ilog([vorbis_mode_count]-1)) bits of the first byte specify the mode index.
    int modeNumber = readBits(packet, vorbisSetup.modeCount, 1);
    return !vorbisSetup.modes[modeNumber].blockFlag
        ? vorbisSetup.idHeader.blockSize0
        : vorbisSetup.idHeader.blockSize1;
  }

  /**
   * Updates the given packet's granule value in the last 4 bytes.
   *
   * @param packetAtScratchSpace the packet.
   * @param granuleValue the granule.
   */
  @VisibleForTesting
  public static void setGranule(ByteReader packetAtScratchSpace, long granuleValue) {
    if (packetAtScratchSpace.limit() < packetAtScratchSpace.getPosition() + 4) {
      // Granule takes 4 bytes. Append data to make sure there are 4 bytes.
      packetAtScratchSpace.setData(
          Arrays.copyOf(packetAtScratchSpace.getData(), packetAtScratchSpace.getPosition() + 4));
    } else {
      packetAtScratchSpace.skipBytes(4);
    }
    byte[] data = packetAtScratchSpace.getData();
    data[packetAtScratchSpace.getPosition() - 4] = (byte) (granuleValue & 0xFF);
    data[packetAtScratchSpace.getPosition() - 3] = (byte) ((granuleValue >>> 8) & 0xFF);
    data[packetAtScratchSpace.getPosition() - 2] = (byte) ((granuleValue >>> 16) & 0xFF);
    data[packetAtScratchSpace.getPosition() - 1] = (byte) ((granuleValue >>> 24) & 0xFF);
  }

  /**
   * The identification header, or null if it has not yet been parsed.
   */
  @Nullable
  public VorbisHeaderParser.IdHeader idHeader;
  /**
   * The setup header, or null if it has not yet been parsed.
   */
  @Nullable
  public VorbisSetup setup;

  public boolean hasPreviousBlock;
  public int previousBlockSize;
  /**
   * The comment header, or null if it has not yet been parsed.
   */
  @Nullable
  public VorbisHeaderParser.CommentHeader commentHeader;

  @Override
  public void onSeek(long currentGranule) {
    super.onSeek(currentGranule);
    hasPreviousBlock = currentGranule != 0;
    previousBlockSize = idHeader != null ? idHeader.blockSize0 : 0;
  }

  @Override
  public long readGranules(ByteReader packet) {
    if ((packet.getData()[0] & 0x01) == 1) {
      return -1;
    }
    int packetBlockSize = getBlockSize(packet.getData()[0], Checks.checkStateNotNull(setup));
    long samplesInPacket = hasPreviousBlock ? (previousBlockSize + packetBlockSize) / 4 : 0;
    setGranule(packet, samplesInPacket);
    hasPreviousBlock = true;
    previousBlockSize = packetBlockSize;
    return samplesInPacket;
  }

  /**
   * Reads & stores Vorbis headers. When done, {@link #idHeader} and {@link #commentHeader} will
   * be set.
   *
   * @param packet Data for the packet to read.
   * @return The mode setup from the setup header, or null if the packet was an earlier header.
   */
  @Nullable
  @VisibleForTesting
  public VorbisSetup readSetup(ByteReader packet) throws IOException {
    if (idHeader == null) {
      // Parse the identification header.
      idHeader = VorbisHeaderParser.readIdHeader(packet);
      return null;
    } else if (commentHeader == null) {
      // Parse the comment header.
      commentHeader = VorbisHeaderParser.readCommentHeader(packet);
      return null;
    }
    byte[] setupPacket = new byte[packet.limit()];
    System.arraycopy(packet.getData(), 0, setupPacket, 0, packet.limit());
    VorbisHeaderParser.Mode[] modes = VorbisHeaderParser.readModes(packet, idHeader.channels);
    int modeCount = VorbisHeaderParser.iLog(modes.length - 1);
    return new VorbisSetup(idHeader, commentHeader, setupPacket, modes, modeCount);
  }

  @Override
  @EnsuresNonNullIf(expression = "#3.format", result = false)
  public boolean readHeaders(ByteReader packet, long currentGranule, OggPacketReader.SetupData setupData)
      throws IOException {
    if (setup != null) {
      Checks.checkNotNull(setupData.format);
      return false;
    }
    setup = readSetup(packet);
    if (setup == null) {
      // Setup header not read yet, more header packets follow.
      return true;
    }

    VorbisHeaderParser.IdHeader idHeader = this.setup.idHeader;
    ArrayList<byte[]> initializationData = new ArrayList<>();
    initializationData.add(idHeader.data);
    initializationData.add(setup.setupHeaderData);

    setupData.format =
        new Format.Builder()
            .setSampleMimeType("audio/vorbis")
            .setAverageBitrate(idHeader.bitrateNominal)
            .setPeakBitrate(idHeader.bitrateMaximum)
            .setChannelCount(idHeader.channels)
            .setSampleRate(idHeader.sampleRate)
            .setInitializationData(initializationData)
            .build();
    return true;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      setup = null;
      idHeader = null;
      commentHeader = null;
    }
    previousBlockSize = 0;
    hasPreviousBlock = false;
  }

  /** Returns {@code length} bits of {@code value}, starting at bit {@code offset}. */
  @VisibleForTesting
  public static int readBits(byte value, int length, int offset) {
    return (value >> offset) & (0xFF >>> (8 - length));
  }

  /**
   * Class to hold all data from the vorbis setup header.
   */
  public static final class VorbisSetup {
    /** The id header. */
    public final VorbisHeaderParser.IdHeader idHeader;

    /** The comment header. */
    public final VorbisHeaderParser.CommentHeader commentHeader;

    /** All of the setup packet data. */
    public final byte[] setupHeaderData;

    /** list of vorbis modes. */
    public final VorbisHeaderParser.Mode[] modes;

    /** log2 of the mode count if rounded up to a power of 2. */
    public final int modeCount;

    public VorbisSetup(
        VorbisHeaderParser.IdHeader idHeader,
        VorbisHeaderParser.CommentHeader commentHeader,
        byte[] setupHeaderData,
        VorbisHeaderParser.Mode[] modes,
        int modeCount) {
      this.idHeader = idHeader;
      this.commentHeader = commentHeader;
      this.setupHeaderData = setupHeaderData;
      this.modes = modes;
      this.modeCount = modeCount;
    }
  }
}
