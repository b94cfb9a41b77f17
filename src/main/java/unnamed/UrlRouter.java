package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.utils.CommonApp;
import com.cyridor.yun.major.adcore.web.XYWebActivity;

/** Opens a URL a page asks for: a web URL in the web page screen, an app route through ARouter. */
public class UrlRouter {
    public static void openInWebView(String url) {
        Context context = CommonApp.getInstance().getContext();
        Intent intent = new Intent(context, XYWebActivity.class);
        intent.putExtra(StringDecoder.decode(""), url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void open(Uri uri, NavCallback callback) {
        ARouter.getInstance().build(uri).navigation(CommonApp.getInstance().getContext(), callback);
    }
}
