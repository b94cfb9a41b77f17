/*
 * Static helpers for a Job held in or passed alongside a CoroutineContext: cancelling it or its
 * children, checking that it is active, fetching it, attaching a child handle, and disposing a
 * handle on completion. Lookups go through context.get(Job.KEY). cancel and cancelChildren do
 * nothing when the context has no Job, while getJob throws. The $default variants clear an omitted
 * argument using mask bit 0 and then forward to JobSupportKt.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JobKt {
  @NotNull
  public static final DisposableHandle disposeOnCompletion(@NotNull Job job, @NotNull DisposableHandle handle) {
    // Registers a completion handler that disposes the given handle and returns the registration,
    // so it can be cancelled later.
    return job.invokeOnCompletion(new DisposeOnCompletion(job, handle));
  }

  public static final void cancel(@NotNull CoroutineContext context, @Nullable CancellationException cause) {
    Job job = context.get(Job.KEY);
    if (job != null) {
      job.cancel(cause);
    }

  }

  // Default-argument variant: bit 0 of the mask means the cause was omitted.
  public static void cancel$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
    if ((mask & 1) != 0) {
      cause = null;
    }

    // Delegates rather than calling cancel here; a null cause is passed on unchanged.
    JobSupportKt.cancel(context, cause);
  }

  @NotNull
  public static final ChildHandle2 attachChild(@Nullable Job parent) {
    return new ChildHandleImpl(parent);
  }

  // Default-argument variant: bit 0 of the mask means the parent was omitted.
  public static ChildHandle2 attachChild$default(Job parent, int mask, Object marker) {
    if ((mask & 1) != 0) {
      parent = null;
    }

    return JobSupportKt.attachChild(parent);
  }

  public static final void cancelChildren(@NotNull CoroutineContext context) {
    Job job = context.get(Job.KEY);
    if (job != null) {
      JobSupportKt.cancelChildren(job);
    }

  }

  public static final void ensureActive(@NotNull Job job) {
    // Returns normally while the job is active; otherwise it throws the job's own cancellation
    // exception.
    if (!job.isActive()) {
      throw job.getCancellationException();
    }
  }

  @NotNull
  public static final Job getJob(@NotNull CoroutineContext context) {
    Job job = context.get(Job.KEY);
    if (job == null) {
      // The context is included in the message to show which context lacked a Job.
      String message = "Current context doesn't contain Job in it: " + context;
      throw new IllegalStateException(message.toString());
    } else {
      return job;
    }
  }
}
