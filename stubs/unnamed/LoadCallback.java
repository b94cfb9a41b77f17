package unnamed;

/** Stand-in API of the own ad SDK: an interaction ad's load: loaded, an answer with an error in its data, or failed. */
public interface LoadCallback {
    void onDataLoaded(AdInfo ad);

    void onDataError(AdInfo ad);

    void onFail(int code, String message);
}
