package unnamed;

/** Stand-in API of the own ad SDK: a reward video's load: loaded, its video cached, or failed. */
public interface AdLoadCallback2 {
    void onLoaded(LoadedAd ad);

    void onCached(LoadedAd ad);

    void onFail(int code, String message);
}
