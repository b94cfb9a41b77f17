package unnamed;

/** A playing ad that the user may skip (InterstitialPicFragment's skip button). */
public interface AdSession {
    void skip();
}
