/*
 * Defines a lock/unlock pair with a shared factory that builds a RunnableLock from a lock Runnable
 * and an unlock callback.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Lock {

    @NotNull
    LockFactory FACTORY = LockFactory.factory;

    void lock();

    void unlock();


    final class LockFactory {

        public static final LockFactory factory = new LockFactory();

        @NotNull
        public final EmptyLock create(@Nullable Runnable lock, @Nullable Callback2<? super InterruptedException, CallbackResult> unlock) {
            // If either argument is null, the factory returns a placeholder EmptyLock instead.
            if (lock == null || unlock == null) return new EmptyLock(null, 1, null);
            return new RunnableLock(lock, unlock);
        }

    }

}
