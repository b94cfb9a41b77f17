package unnamed;

import android.content.Context;

/** Short messages to the user, in the app's own toast (ToastUtils2, which shows them long). */
public class ToastUtil {
    public static void show(Context context, CharSequence text) {
        show(context, text, false);
    }

    public static void show(Context context, CharSequence text, boolean longDuration) {
        if (context == null || text == null) return;
        ToastUtils2.showToast(context, text.toString());
    }
}
