/*
 * When run, hands a finished task to the holder's completion listener, checking and calling the
 * listener under the holder's lock; if no listener is set, the task is dropped.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

  public final OnCompleteListenerHolder holder;

  public final TaskResult task;

  public CallbackRunnable(final OnCompleteListenerHolder holder, TaskResult task) {
    this.holder = holder;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (OnCompleteListenerHolder.getLock(holder)) {
      if (OnCompleteListenerHolder.getListener(holder) != null) {
        OnCompleteListenerHolder.getListener(holder).onComplete(task);
      }
    }
  }
}
