/*
 * Defines the contract for a download message object that reports byte progress, status, error and
 * id, and can be freed or released. Nested contracts decide whether message snapshots are filtered
 * or notified, turn errors into snapshots, handle retries and start work.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadMessenger extends unnamed.DownloadListener {

    long getTotalBytes();

    long getSoFarBytes();

    byte getStatus();

    Throwable getThrowable();

    int getId();

    void free();

    void release();

    interface MessageHandler {

        boolean shouldNotify(final MessageSnapshot snapshot);

        boolean isFiltered(final MessageSnapshot snapshot);

        DownloadStateListener getBuffer();

        /**
         * Returns whether the given snapshot is taken in by this handler.
         */
        boolean acceptSnapshot(final MessageSnapshot snapshot);

        /**
         * @param throwable wrappers
         * @return Target snapshot
         */
        MessageSnapshot toErrorSnapshot(final Throwable throwable);

        boolean handleRetry(final MessageSnapshot errorSnapshot);
    }

    interface Starter {
        void start();
    }
}
