/*
 * Lets a thread block until a task callback fires: whichever of success, failure or cancel arrives
 * first counts the one-count latch down and releases await.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

public final class BlockingCallback implements TaskCallback {

  /**
   * With a count of one, the first notification opens the latch for good, and later notifications
   * leave it at zero.
   */
  public final CountDownLatch latch = new CountDownLatch(1);

  public BlockingCallback(TaskOwner owner) {
  }

  @Override
  public final void onSuccess(Object ignoredResult) {
    latch.countDown();
  }

  @Override
  public final void onFailure(@NonNull Exception ignoredException) {
    latch.countDown();
  }

  @Override
  public final void onCanceled() {
    latch.countDown();
  }

  /** Waits for the callback to be notified. */
  public final void await() throws InterruptedException {
    latch.await();
  }
}
