/*
 * Passes a task's completion on to a listener by running a CallbackRunnable, which is given this
 * holder and the result, on the supplied executor. While the listener field is null, nothing is
 * dispatched. The static accessors hand the listener and the lock to other classes.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnCompleteListenerHolder<TResult> implements OnCompleteListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    public OnCompleteListener2<TResult> listener;

    public OnCompleteListenerHolder(@NonNull Executor executor,
                                    @NonNull OnCompleteListener2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull TaskResult<TResult> taskResult) {
        // The lock is held only for the null check. execute is called after the lock is released,
        // so the executor never runs while this holder's lock is held.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CallbackRunnable(this, taskResult));
    }

    public static OnCompleteListener2 getListener(OnCompleteListenerHolder holder) {
        return holder.listener;
    }

    public static Object getLock(OnCompleteListenerHolder holder) {
        return holder.lock;
    }
}
