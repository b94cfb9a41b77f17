/*
 * Feeds section payloads into one extractor track. createTracks must run first: it stores the time
 * adjuster, takes a new track id, opens the track and gives it the MIME-type format. Each consume
 * then reads the adjuster's last time and offset, reissues the format when the offset changes, and
 * writes all remaining bytes as one sample stamped with the last time.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/** Writes each consumed payload to a single output track as one sample. */
public final class SampleReader implements SectionReader {

  public Format format;

  public TimeOffsetAdjuster timestampAdjuster;

  public TrackOutput output;

  public SampleReader(String mimeType) {
    format =
        new Format.Builder()
            .setSampleMimeType(mimeType)
            .build();
  }

  @EnsuresNonNull({"timestampAdjuster", "output"})
  public final void ensureInitialized() {
    // Ensure that the fields have been initialized.
    Assertions.checkStateNotNull(timestampAdjuster);
    // Like the adjuster check, this makes consume depend on createTracks having run first.
    ArrayUtil.castNonNull(output);
  }

  @Override
  public void createTracks(
      TimeOffsetAdjuster timestampAdjuster,
      TrackProvider extractorOutput,
      TsPayloadReader.TrackIdGenerator idGenerator) {
    this.timestampAdjuster = timestampAdjuster;
    idGenerator.generateNewId();
    output = extractorOutput.track(idGenerator.getTrackId(), 5);
    output.format(format);
  }

  @Override
  public void consume(ByteReader seiBuffer) {
    ensureInitialized();
    long pesTimeUs = timestampAdjuster.getLastTimeUs();
    long timeUs = timestampAdjuster.getOffsetUs();
    // The number is Long.MIN_VALUE + 1; if either time equals it, the payload is dropped and
    // nothing is written.
    if (pesTimeUs == -9223372036854775807L || timeUs == -9223372036854775807L) {
      return;
    }
    // The track format is rebuilt and resent only when the offset differs, so an unchanged offset
    // costs nothing per sample.
    if (timeUs != format.subsampleOffsetUs) {
      format = format.buildUpon().setSubsampleOffsetUs(timeUs).build();
      output.format(format);
    }
    // The whole unread rest of the buffer becomes one sample, written at offset 0 with no crypto
    // data.
    int sampleSize = seiBuffer.bytesLeft();
    output.sampleData(seiBuffer, sampleSize);
    output.sampleMetadata(pesTimeUs, 1, sampleSize, 0, null);
  }
}
