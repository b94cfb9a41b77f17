/*
 * Declares a chainable sink for raw bytes, charset-encoded strings, chars, longs and ints; each
 * put returns a writer that callers may ignore.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.Charset;

@Beta
@CanIgnoreReturnValue
public interface BytesWriter{
  BytesWriter putBytes(byte[] bytes );

  BytesWriter putString(CharSequence charSequence, Charset charset);

  BytesWriter putChars(CharSequence charSequence);

  BytesWriter putLong(long l);

  BytesWriter putInt( int i );
}
