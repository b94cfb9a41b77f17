package unnamed;

/** A sign-in type's own handling of the sign-in config (AdSettings2.getLoginType), where the app sets one. */
public interface AdHandler {
    void handle(ConfigSettings config, Callback callback);

    /** What the handling reports back; the sign-in flow needs no answer. */
    interface Callback {
    }
}
