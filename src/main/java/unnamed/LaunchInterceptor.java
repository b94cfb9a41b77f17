/*
 * ARouter interceptor, at priority 10, that may send a navigation through a fixed route first. A
 * flag comes from the postcard extras when there is no URI, or from a substring match on the URI.
 * If it is set and the process name lacks the package name, the fixed route opens, the original
 * URI is replayed on its arrival, and the original request is interrupted; otherwise the postcard
 * continues unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

@Interceptor(name = "启动主界面拦截器", priority = 10)
public class LaunchInterceptor
        implements IInterceptor
{
    /**
     * Assigned in init, which runs before process reads it for the process and package names.
     */
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void process(Postcard postcard, final InterceptorCallback callback) {
        final Uri uri = postcard.getUri();
        boolean launchMainFirst;
        if (uri == null) {
            launchMainFirst = postcard.getExtras().getBoolean(StringDecoder.decrypt(""));
        } else {
            launchMainFirst = postcard.getUri().toString().contains(StringDecoder.decrypt(""));
        }
        if (launchMainFirst) {
            String processName = ProcessUtils2.getProcessName(this.context);
            String packageName = this.context.getPackageName();
            // A null process name skips the diversion.
            if (processName != null && !processName.contains(packageName)) {
                ARouter.getInstance().build(StringDecoder.decrypt("")).navigation(null, new NavCallback() {
                    @Override
                    public void onArrival(Postcard arrivedPostcard) {
                        if (uri != null) {
                            ARouter.getInstance().build(uri).navigation();
                        }
                    }
                });
                callback.onInterrupt(null);
                return;
            }
        }
        callback.onContinue(postcard);
    }
}
