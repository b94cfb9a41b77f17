package unnamed;

/**
 * Told of a VideoPlayerView's playback: a click on it, the start, its progress (newSession on the first report of a
 * play, ended on the last), the end and an error (MediaPlayer's what and extra).
 */
public interface PlayerEventListener {
    void onClick();

    void onStart();

    void onComplete();

    void onError(int code, String message);

    void onProgress(boolean newSession, boolean ended, long currentPosition, long videoDuration);
}
