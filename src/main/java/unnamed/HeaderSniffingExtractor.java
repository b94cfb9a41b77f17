/*
 * Chooses a stream reader by peeking at the first page of the input and then hands all reading and
 * seeking to it. The page header must have the 0x02 type bit set, and up to 8 bytes of the page
 * body are tested against the Ogg, Vorbis and Flac readers in that order. init() must supply the
 * output before read() is called. The first read() sniffs if no reader was chosen yet, creates
 * track 0 with type 1, ends tracks and initializes the reader once.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public class HeaderSniffingExtractor implements Extractor {

    public static final ExtractorsFactory FACTORY=ExtractorHolder.FACTORY;



    /**
     * Null until sniffHeader accepts a header; set by either sniff() or read(), so a successful
     * sniff() lets read() skip sniffing again.
     */
    public StreamReader streamReader;
    public ExtractorOutput extractorOutput;
    /**
     * Guards the track setup so track(), endTracks() and reader init run only on the first read.
     */
    public boolean trackOutputInitialized;
    public static Extractor[] createExtractors() {

                return new Extractor[] {new HeaderSniffingExtractor()};
    }
    /**
     * Moves the position back to 0 so each reader check starts from the first peeked byte; returns
     * the same object so it can be used inline.
     */
    public static ByteReader rewind(ByteReader bytes) {
        bytes.reset(0);
        return bytes;
    }
    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Checks.assertInitialized(extractorOutput);
        if (streamReader == null) {
            if (!sniffHeader(input)) {
                throw ParserException.createForMalformedContainer(
                        "Failed to determine bitstream type", /* cause= */ null);
            }
            // Sniffing advanced the peek position; resetting it lets the chosen reader see the
            // page from the current read position.
            input.resetPeekPosition();
        }

        if (!trackOutputInitialized) {
            TrackOutput trackOutput = extractorOutput.track(0, 1);
            extractorOutput.endTracks();
            streamReader.init(extractorOutput, trackOutput);
            trackOutputInitialized = true;
        }
        return streamReader.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        if (streamReader != null) {
            streamReader.seek(position, timeUs);
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = output;
    }

    @Override
    public void release() {
        // do nothing.
    }

    /**
     * Parse errors become a false result, while IOException still propagates; a true result also
     * leaves streamReader set for read().
     */
    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        try {
            return sniffHeader(input);
        } catch (ParserException e) {
            return false;
        }
    }

    @EnsuresNonNullIf(expression = "streamReader", result = true)
    public final boolean sniffHeader(ExtractorInput input) throws IOException {
        PageHeader pageHeader = new PageHeader();
        if (!pageHeader.readPage(input, true)
                || (pageHeader.type & 0x02) != 0x02) {
            return false;
        }

        // check at most the first 8 bytes of the page body against each reader
        int length = Math.min(pageHeader.bodySize, 8);
        // For example, a 30-byte body is checked on 8 bytes and a 5-byte body on 5.
        ByteReader scratch = new ByteReader(length);
        input.peekFully(scratch.getData(), 0, length);
        // The first reader that matches wins, so changing the order changes which format takes
        // priority.
        if (OggReader.isSupported(rewind(scratch))) {
            streamReader = new OggReader();
        } else if (VorbisReader.verifyIdHeader(rewind(scratch))) {
            streamReader = new VorbisReader();
        }
        else if (FlacReader.isSupported(rewind(scratch))) {
            streamReader = new FlacReader();
        } else {
            // No reader matched, so streamReader keeps its earlier value.
            return false;
        }

        return true;
    }
}
