/*
 * Hides the soft keyboard for an activity's window. It does nothing for a null activity or when
 * the input service is unavailable.
 */
package unnamed;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecryptor.decrypt(""));
        if (imm != null) {
            // Uses the decor view's token, so the keyboard hides whichever view in the window has
            // focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
