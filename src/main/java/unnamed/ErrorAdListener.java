package unnamed;

/** An ad listener that takes a native ad's error with its code (BaseAdView). */
public interface ErrorAdListener {
    void onAdError(AdError2 error);
}
