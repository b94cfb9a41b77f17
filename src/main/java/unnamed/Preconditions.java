package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * A set of common assumption validations useful for checking method preconditions and failing
 * fast on errors.
 */
@KeepForSdk
public final class Preconditions {

    /**
     * Simple assertion that throws an exception in case the expression is false, mainly for
     * preconditions.
     *
     * @param expression the expression to check.
     * @throws IllegalArgumentException if the expression is false.
     */
    @KeepForSdk
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Simple assertion that throws an exception in case the given object reference is null, mainly
     * for preconditions.
     *
     * @param reference the object reference to check.
     * @throws NullPointerException if the reference is null, with the message "null reference".
     */
    @EnsuresNonNull("#1")
    @NonNull
    @KeepForSdk
    public static <T> T checkNotNull(@Nullable T reference) {
        return Objects.requireNonNull(reference, "null reference");
    }

    /**
     * Assertion that throws an exception in case the given string reference is null or empty,
     * mainly for preconditions.
     *
     * @param reference the string reference to check.
     * @param message error message if the reference is null or empty.
     * @throws IllegalArgumentException if the string reference is null or empty.
     * @return the string reference.
     */
    @EnsuresNonNull("#1")
    @RecentlyNonNull
    @KeepForSdk
    public static String checkNotEmpty(@Nullable String reference, @RecentlyNonNull Object message) {
        if (TextUtils.isEmpty(reference)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return reference;
    }

    /**
     * Simple assertion that throws an exception in case the given object reference is null, mainly
     * for preconditions.
     *
     * @param <T> The type of the {@code reference} parameter.
     * @param reference the object reference to check.
     * @param message error message if the reference is null
     * @return reference
     * @throws NullPointerException if the reference is null
     */
    @EnsuresNonNull("#1")
    @NonNull
    @KeepForSdk
    public static <T> T checkNotNull(
            @RecentlyNonNull T reference, @RecentlyNonNull Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /**
     * Assertion that throws an exception of type IllegalStateException if a state requirement is not
     * met
     *
     * @param expression the expression to check
     * @param errorMessage the message to place in the exception
     * @throws IllegalStateException if the expression is false
     */
    @KeepForSdk
    public static void checkState(
            boolean expression, @RecentlyNonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Condition check that throws an exception of type IllegalStateException if
     * {@link MainThreadChecker#isMainThread()} returns true.
     *
     * @param errorMessage the message to place in the exception
     * @throws IllegalStateException if {@link MainThreadChecker#isMainThread()} returns true.
     */
    @KeepForSdk
    public static void checkNotMainThread(@RecentlyNonNull String errorMessage) {
        if (MainThreadChecker.isMainThread()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Assertion that throws an exception of type IllegalStateException if the calling thread is
     * the main thread
     *
     * @throws IllegalStateException if {@link MainThreadChecker#isMainThread()} returns true.
     */
    @KeepForSdk
    public static void checkNotMainThread() {
        checkNotMainThread("Must not be called on the main application thread");
    }
}
