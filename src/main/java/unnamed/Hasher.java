package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * An interface that allows objects to be added to a hash computation. The resulting {@link
 * HashCode} is returned by {@link #hash()}.
 */
@Beta
@CanIgnoreReturnValue
public interface Hasher extends BytesWriter {
  /**
   * Adds the given string to the hash using the specified charset.
   */
  Hasher putString(CharSequence charSequence, Charset charset);
  Hasher putChars(CharSequence chars);
  <T> Hasher putObject(T instance, Funnel<? super T> funnel);
  /**
   * Adds a sequence of bytes to the hash.
   */
  Hasher putBytes(byte[] bytes, int off, int len);

  /**
   * Adds a long to the hash.
   */
  Hasher putLong(long l);

  /**
   * Adds an int to the hash.
   */
  Hasher putInt(int i);

  /**
   * Adds the bytes currently remaining in {@code buffer} to the hash.
   */
  Hasher putBytes(ByteBuffer buffer);
  /**
   * Returns the hash code based on the data written to this hasher.
   */
  HashCode hash();

}
