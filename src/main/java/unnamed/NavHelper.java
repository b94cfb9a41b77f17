package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the common web page by its route from anywhere (smallest form; the web pages belong to the web area). */
public final class NavHelper {
    private NavHelper() {
    }

    public static void open() {
        ARouter.getInstance().build(PageNavigator2.WEB_PAGE).navigation();
    }
}
