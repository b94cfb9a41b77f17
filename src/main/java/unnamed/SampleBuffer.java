/*
 * DecoderInputBuffer subclass that carries one extra public, mutable timestamp field.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class SampleBuffer extends DecoderInputBuffer {

    public long timestampUs;

    public SampleBuffer() {
        super(1);
    }
}
