/*
 * Declares a release method and a load method that takes a Continuation and returns a nullable
 * Object.
 */
package unnamed;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReleasableLoader {
    void release();

    @Nullable
    Object load(@NotNull Continuation<? super Unit> continuation);
}
