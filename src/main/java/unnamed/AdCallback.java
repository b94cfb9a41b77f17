/*
 * Declares a callback keyed by getKey() that processes events, optionally with option flags, and
 * consumes them.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdCallback<E> {

    @NotNull
    Object getKey();//获取回调key

    @Nullable
    AdResult2 process(final E event, @Nullable AdOptions.AdOptionFlag status);

    void consume(final E event);

}
