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

    public static boolean isAgreed(Context context) {
        return isAgreed();
    }

    /** The user agreement and the privacy policy, as web pages. */
    public static void openUserAgreement(Context context) {
        UrlRouter.openInWebView(StringDecoder.decode(""));
    }

    public static void openPrivacyPolicy(Context context) {
        UrlRouter.openInWebView(StringDecoder.decode(""));
    }
}
