package unnamed;

/** A shown own-SDK ad that the user can skip. */
public interface AdSession extends BundleAdListener {
    default void skip() {
        onAdSkipped();
    }
}
