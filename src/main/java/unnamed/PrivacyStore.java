package unnamed;

import android.content.Context;

/** The user's answer to the privacy agreement, kept in the app's store. */
public class PrivacyStore {
    static final String KEY = "privacy_agreed";

    public static void saveAgreement(Context context) {
        PrefsStore2.putBoolean(KEY, true);
    }

    public static void saveRefusal(Context context) {
        PrefsStore2.putBoolean(KEY, false);
    }

    public static boolean isAgreed() {
        return PrefsStore2.getBoolean(KEY, false);
    }
}
