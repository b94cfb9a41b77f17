package unnamed;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/** Makes the page of a route path through ARouter; null when the path names no page. */
public class FragmentFactory {
    public static Fragment create(String path) {
        try {
            Object page = ARouter.getInstance().build(path).navigation();
            return page instanceof Fragment ? (Fragment) page : null;
        } catch (Exception e) {
            return null;
        }
    }
}
