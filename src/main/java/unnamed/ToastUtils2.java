/*
 * Shows toasts with the app's custom layout on the main thread, keeping the last shown toast in a
 * static field so each new one cancels the previous one instead of queueing behind it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xm.wifi.R;

public class ToastUtils2
{
    /**
     * Most recent toast from showToast; makeText results are not stored here, so cancelToast
     * cannot cancel them.
     */
    public static Toast toast;

    public static void showToast(final Context context, final String msg)
    {
        // Null or empty messages show nothing and leave any current toast on screen.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        HandlerUtils.postMainThread(new Runnable()
        {
            public void run() {
                ToastUtils2.cancelToast();

                // The empty text is never seen because the view is replaced below; makeText here
                // only supplies a toast set up for the long duration.
                ToastUtils2.toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                // extra handling for toasts on API 25
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
                    ToastCompat.patch(ToastUtils2.toast);
                }

                ToastUtils2.toast.setView(ToastUtils2.createView(context, msg));

                ToastUtils2.toast.show();
            }
        }
                , false);
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    /** A toast in the app's own look (common_toast_image_view), not yet shown. */
    public static Toast makeText(Context context, CharSequence msg, int duration) {
        Toast made = new Toast(context.getApplicationContext());
        made.setDuration(duration);
        made.setView(createView(context, msg));
        return made;
    }

    public static void cancelToast() {
        if (toast != null)
            toast.cancel();
    }

    public static void showToastIfEnabled(Context context, String msg) {
        // Messages are dropped entirely unless DebugFlags reports enabled.
        if (!DebugFlags.isEnabled()) {
            return;
        }
        showToast(context, msg);
    }

    public static View createView(Context context, CharSequence msg) {
        // Inflated without a parent, so the layout params of the layout's root are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.common_toast_image_view, null);
        ((TextView)v.findViewById(R.id.text)).setText(msg);
        return v;
    }
}
