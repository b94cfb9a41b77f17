package unnamed;

/** Where a chain (AdContext) sends the end of its request: the error, or the cached/over result. */
public interface AdErrorCallback {
    void onError(AdError2 error);
}
