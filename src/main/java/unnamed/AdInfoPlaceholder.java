package unnamed;

/** The identity that an ad-timing report carries: this install's report id. */
public class AdInfoPlaceholder {
    public static String getIdentity() {
        return IdProvider.provideId();
    }
}
