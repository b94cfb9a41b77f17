/*
 * Reads a ConfigSource's content and checks whether it is a SuccessResult whose isSuccess() is
 * true, returning that result or a boolean; any other content yields null or false.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CastUtilsKt {
    @Nullable
   public static final SuccessResult asSuccessOrNull(@NotNull ConfigSource src) {
        ContentState content = src.getContent();
        boolean isSuccessResult = content instanceof SuccessResult;
        Object result = null;
        Object candidate;
        if (isSuccessResult) {
          candidate = (SuccessResult)content;
       } else {
          candidate = null;
       }
       SuccessResult success = (SuccessResult)candidate;
        if (success != null && success.isSuccess()) {
         result = success;
       }

       return (SuccessResult)result;
   }

    public static final boolean isSuccessValid(@NotNull ConfigSource src) {
        ContentState content = src.getContent();
        boolean isSuccessResult = content instanceof SuccessResult;
        Object candidate;
        if (isSuccessResult) {
          candidate = (SuccessResult)content;
       } else {
          candidate = null;
       }
       SuccessResult success = (SuccessResult)candidate;
        // This runs the same test as asSuccessOrNull, so it equals asSuccessOrNull(src) != null.
        return success == null ? false : success.isSuccess();
   }
}
