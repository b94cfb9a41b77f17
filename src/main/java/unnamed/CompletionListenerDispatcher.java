/*
 * Passes a finished task on to a Callback4 by way of a chosen executor. onComplete drops tasks
 * that are not complete. Under the lock, it checks that a listener is still set, then queues a
 * CompletionDispatchRunnable. That runnable reaches the listener and lock through the static
 * accessors.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompletionListenerDispatcher<TResult> implements OnCompleteListener<TResult> {

  public final Object lock = new Object();

  /**
   * Nullable, so setting it to null stops any later dispatch.
   */
  @GuardedBy("mLock")
  @Nullable
  public Callback4 listener;

  public final Executor executor;

  public CompletionListenerDispatcher(
      @NonNull Executor executor, @NonNull Callback4 listener) {
        this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(@NonNull TaskResult<TResult> task) {
    // An incomplete task causes nothing to be queued.
    if (task.isComplete()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }

      // Runs outside the synchronized block, so the lock is not held while the executor runs.
      executor.execute(new CompletionDispatchRunnable(this));
      return;
    }
  }

  // Accessors for the runnable that runs on the executor.
  public static Callback4 getListener(CompletionListenerDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(CompletionListenerDispatcher dispatcher) {
    return dispatcher.lock;
  }
}
