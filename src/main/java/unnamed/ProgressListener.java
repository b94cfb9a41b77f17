package unnamed;

/** Read progress of a ProgressResponseBody: the bytes read so far, the body's length (-1 unknown), and whether it ended. */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
