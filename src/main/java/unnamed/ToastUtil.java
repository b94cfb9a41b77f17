package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages to the user. */
public class ToastUtil {
    public static void show(Context context, CharSequence text) {
        show(context, text, false);
    }

    public static void show(Context context, CharSequence text, boolean longDuration) {
        if (context == null || text == null || text.length() == 0) return;
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
