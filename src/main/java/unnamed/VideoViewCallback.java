package unnamed;

/** Told of a feed ad's video (MeteorVideoView): started, paused, resumed, its progress, stalled, ended, failed. */
public interface VideoViewCallback {
    default void onStart() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onProgress(boolean newSession, boolean ended, long position, long duration) {
    }

    default void onStall() {
    }

    default void onComplete() {
    }

    default void onError(int code, String msg) {
    }
}
