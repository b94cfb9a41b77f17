package unnamed;

/** Stand-in API of the own ad SDK: a splash ad's events. */
public interface SplashAdListener {
    void onAdShow();

    void onAdError(int code, String message);

    void onAdRenderFail();

    void onVideoStart();

    void onVideoComplete();

    void onVideoError(int code, String message);

    void onAdClosed();

    void onAdClicked();
}
