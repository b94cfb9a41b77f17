package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages for the lucky-star screens. */
public final class PageNavigator {
    private PageNavigator() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
