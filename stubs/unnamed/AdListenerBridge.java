package unnamed;

/** Stand-in API of the own ad SDK: the steps a splash listener leaves to the SDK (render failure, video events); they need no answer. */
public class AdListenerBridge {
    public static void notifyRenderFail(SplashAdListener listener) {
    }

    public static void notifyVideoStart(SplashAdListener listener) {
    }

    public static void notifyVideoComplete(SplashAdListener listener) {
    }

    public static void notifyVideoError(SplashAdListener listener, int code, String message) {
    }
}
