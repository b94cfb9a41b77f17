/*
 * Callback contract for a downloader's lifecycle: each event method receives the library's
 * MessageSnapshot for one status change, from pending through progress to completion, pause, error
 * or warning, plus reset and state queries.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * 下载进度监听
 */
public interface DownloadStateListener {

    // 等待状态
    void onPending(MessageSnapshot snapshot);
    // 下载中
    void onProgress(MessageSnapshot snapshot);
    // 开始下载
    void onStarted(MessageSnapshot snapshot);
    // 开始连接
    void onConnected(MessageSnapshot snapshot);
    // 重试
    void onRetry(MessageSnapshot snapshot);
    // 下载完成
    void onCompleted(MessageSnapshot snapshot);
    // 停止下载
    void onPaused(MessageSnapshot snapshot);
    // 下载错误
    void onError(MessageSnapshot snapshot);
    // 警告
    void onWarn(MessageSnapshot snapshot);

    void reset();

    boolean isReady();

    boolean isRunning();

    boolean isCancelled();
}
