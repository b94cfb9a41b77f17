/*
 * Holds two shared Executors. One posts each command to a Handler on the main Looper, so it runs
 * later on the main thread in queue order. The other runs the command at once on the calling
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class AppExecutors {
  public static final Executor mainThreadExecutor = new Executor() {
    // Bound to the main Looper when the class loads, so posting works from any thread.
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
      handler.post(command);
    }
  };

  public static final Executor directExecutor = new Executor() {
    @Override
    public void execute(@NonNull Runnable command) {
      // Runs synchronously, so any exception reaches the caller of execute.
      command.run();
    }
  };

  public static Executor getDirectExecutor() {
    return directExecutor;
  }

  /**
   * Returns the main thread {@link Executor}.
   *
   * @return the main thread {@link Executor}.
   */
  public static Executor getMainThreadExecutor() {
    return mainThreadExecutor;
  }
}
