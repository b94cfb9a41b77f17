package unnamed;

import android.app.Activity;

/** Opens the app's about, privacy-security and feedback pages (web pages in the web page screen). */
public class AppInfoNavigator {
    public static void openAboutUs() {
        UrlRouter.openInWebView(StringDecoder.decode(""));
    }

    public static void openPrivacySecurity(Activity activity) {
        UrlRouter.openInWebView(StringDecoder.decode(""));
    }

    public static void openFeedback(Activity activity, String source) {
        UrlRouter.openInWebView(StringDecoder.decode("") + source);
    }
}
