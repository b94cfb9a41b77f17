/*
 * Asks ARouter whether a path resolves to a registered route of fragment type, and answers false
 * when no route matches.
 */
package unnamed;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;

/** Whether ARouterShellActivity can show a path: ARouter knows it as a fragment's route. */
public class ARouterShellChecker {
    public static boolean isSupported(String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            // completion fills in the postcard's type from ARouter's route table, and throws for
            // an unknown path.
            LogisticsCenter.completion(postcard);
            return postcard.getType() == RouteType.FRAGMENT;
        } catch (NoRouteFoundException | HandlerException e) {
            return false;
        }
    }
}
