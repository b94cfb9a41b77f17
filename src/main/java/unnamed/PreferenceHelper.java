package unnamed;

/** Hands out the named key-value stores (PreferenceStore) of the app. */
public final class PreferenceHelper {
    static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper get() {
        return INSTANCE;
    }

    public PreferenceStore getPreferences(String name) {
        return new PreferenceStore(AppContextHolder.getApp(), name);
    }
}
