package unnamed;

/** Hears the answer of the sign-in config request (LoginManager.requestSettings). */
public interface LoadListener {
    void onLoaded(ConfigSettings settings);
}
