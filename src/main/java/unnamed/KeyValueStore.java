package unnamed;

import android.content.Context;

/** A named key-value store: the PreferenceStore under the name its callers write, with a default store. */
public class KeyValueStore extends PreferenceStore {
    static KeyValueStore instance;

    public KeyValueStore(Context context, String name) {
        super(context, name);
    }

    public static synchronized KeyValueStore getInstance() {
        if (instance == null) {
            instance = new KeyValueStore(AppContextHolder.getApp(), "key_value_store");
        }
        return instance;
    }

    public void put(String key, String value) {
        putString(key, value);
    }
}
