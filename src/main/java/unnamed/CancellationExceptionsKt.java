/*
 * Builds a CancellationException that carries both a message and a cause. The JDK class has only a
 * message constructor, so the cause is attached afterwards through initCause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancellationExceptionsKt {
    /**
     * Creates a {@link CancellationException} with the given message and cause.
     */
    @NotNull
    public static final CancellationException createCancellationException(@Nullable String message, @Nullable Throwable cause) {
        CancellationException exception = new CancellationException(message);
        // initCause can be called only once per throwable, so callers cannot set a different cause
        // on the returned exception.
        exception.initCause(cause);
        return exception;
    }
}
