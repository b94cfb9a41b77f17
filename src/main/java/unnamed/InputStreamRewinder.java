/*
 * Lets an input stream be read, rewound to its start and read again, wrapping it in a buffered
 * stream whose buffers are drawn from and returned to a shared byte pool.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamRewinder implements Rewinder<InputStream> {

  public final RecyclableBufferedInputStream stream;

  public InputStreamRewinder(InputStream is, BytePool byteArrayPool) {
    stream = new RecyclableBufferedInputStream(is, byteArrayPool);
    // Marks the start with a 5 MiB (5,242,880-byte) read limit; reset may throw once more than
    // that has been read past the mark.
    stream.mark(5242880);
  }

  @NonNull
  @Override
  public InputStream rewindAndGet() throws IOException {
    stream.reset();
    return stream;
  }

  @Override
  public void cleanup() {
    // Hands the buffer back to the pool, ending this rewinder's use of the stream.
    stream.release();
  }

  /**
   * Factory for producing {@link InputStreamRewinder}s from {@link InputStream}s.
   */
  public static final class Factory implements Rewinder.Factory<InputStream> {
    public final BytePool bytePool;

    public Factory(BytePool byteArrayPool) {
      this.bytePool = byteArrayPool;
    }

    @NonNull
    @Override
    public Rewinder<InputStream> build(InputStream data) {
      return new InputStreamRewinder(data, bytePool);
    }
    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }
  }
}
