/*
 * Wraps ExtractorInput reads and skips so that end of input yields a byte count or a false result
 * instead of an exception. It also offers a check that throws a malformed-container
 * ParserException.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.dataflow.qual.Pure;

public final class StreamUtil {

    public static int readUpTo(ExtractorInput input, byte[] buffer, int offset, int length) throws IOException {
        // Despite its name, remaining counts the bytes read so far; the loop ends at length or at
        // the first -1. Example: length 10 with reads of 4 then 6 returns 10; 4 then -1 returns 4;
        // length 0 returns 0 without reading.
        int remaining = 0;
        while (remaining < length) {
            int bytesRead = input.read(buffer, offset + remaining, length - remaining);
            // -1 表示输入结束
            if (bytesRead == -1) {
                break;
            }
            remaining += bytesRead;
        }
        return remaining;
    }

    public static boolean tryReadFully(ExtractorInput input, byte[] target, int offset, int length) throws IOException {
        try {
            // An EOFException from readFully becomes false; other IOExceptions still propagate.
            input.readFully(target, offset, length);
        } catch (EOFException e) {
            return false;
        }
        return true;
    }

    public static boolean readFullyAllowEof(ExtractorInput input, byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        try {
            // The input's own result is passed through; an EOFException becomes false only when
            // allowEndOfInput is true and is rethrown otherwise.
            return input.readFully(target, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (allowEndOfInput) {
                return false;
            }
            throw e;
        }
    }

    public static boolean trySkipFully(ExtractorInput input, int amount) throws IOException {
        try {
            // This follows the same pattern as tryReadFully: end of input yields false, while
            // other IOExceptions propagate.
            input.skipFully(amount);
        } catch (EOFException e) {
            return false;
        }
        return true;
    }

    @Pure
    public static void checkContainer(boolean condition, @Nullable String message) throws ParserException {
        if (!condition) {
            // A null message is accepted, and the cause passed is always null.
            throw ParserException.createForMalformedContainer(message, null);
        }
    }
}
