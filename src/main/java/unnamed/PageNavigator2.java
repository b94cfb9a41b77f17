package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the app's web pages (the mine tab's entries, the feedback shortcut) through the common web page's
 * route. Smallest form: the web pages and what they load belong to the web area.
 */
public final class PageNavigator2 {
    static final String WEB_PAGE = "/wifi/CommonWebViewActivity";

    private PageNavigator2() {
    }

    public static void openFirst(Context context) {
        ARouter.getInstance().build(WEB_PAGE).navigation(context);
    }

    public static void openSecond(Context context) {
        ARouter.getInstance().build(WEB_PAGE).navigation(context);
    }

    public static void open(Activity activity) {
        ARouter.getInstance().build(WEB_PAGE).navigation(activity);
    }
}
