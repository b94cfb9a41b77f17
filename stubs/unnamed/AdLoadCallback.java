package unnamed;

/** Stand-in API of the own ad SDK: a splash load's answer: the ad's material came (onSuccess), the ad is ready (onReady), or it failed. */
public interface AdLoadCallback {
    void onReady(AdInfo4 ad);

    void onSuccess(AdInfo4 ad);

    void onFail(int code, String message);
}
