package unnamed;

/** Told whether an ad request was filled. */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String message);
}
