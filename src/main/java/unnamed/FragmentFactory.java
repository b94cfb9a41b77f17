package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;

import com.alibaba.android.arouter.launcher.ARouter;

/** Makes the page of a route path through ARouter; null when the path names no page. */
public class FragmentFactory {
    public static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /** Sends the launcher's install-shortcut broadcast for a shortcut named title that starts intent. */
    public static void send(String title, Intent intent) {
        Intent broadcast = new Intent(ACTION_INSTALL_SHORTCUT);
        broadcast.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        broadcast.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        broadcast.putExtra("duplicate", false);
        Utils.getApp().sendBroadcast(broadcast);
    }

    public static Fragment create(String path) {
        try {
            Object page = ARouter.getInstance().build(path).navigation();
            return page instanceof Fragment ? (Fragment) page : null;
        } catch (Exception e) {
            return null;
        }
    }
}
