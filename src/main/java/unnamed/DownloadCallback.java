package unnamed;

/**
 * Callbacks of a download made through ProgressClients, delivered on the main thread: the response's start,
 * the bytes read by the end of each sampling period, and its end (the bytes read counted over whole periods).
 * code is the HTTP status.
 */
public class DownloadCallback {
    public void onStart(int code, long bytesRead, long contentLength, boolean done) {
    }

    public void onProgress(int code, long bytesRead, long contentLength, boolean done) {
    }

    public void onFinish(int code, long bytesRead, long contentLength, boolean done) {
    }
}
