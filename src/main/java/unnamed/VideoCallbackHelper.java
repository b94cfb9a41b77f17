package unnamed;

/** VideoViewCallback's own handling of each event, for the callbacks that hand on to it: none. */
public class VideoCallbackHelper {
    public static void onStart(VideoViewCallback callback) {
    }

    public static void onPause(VideoViewCallback callback) {
    }

    public static void onResume(VideoViewCallback callback) {
    }

    public static void onProgress(VideoViewCallback callback, boolean newSession, boolean ended, long position, long duration) {
    }

    public static void onComplete(VideoViewCallback callback) {
    }

    public static void onError(VideoViewCallback callback, int code, String msg) {
    }
}
