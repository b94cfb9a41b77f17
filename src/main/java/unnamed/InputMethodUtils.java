/*
 * Uses reflection on an Activity's InputMethodManager: it invokes a named method with the decor
 * view's window token, then clears a named declared field, retrying when a step throws.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InputMethodUtils {


    /**
     * A null activity returns at once.
     */
    public static void fixLeak(Activity activity) {
        if (activity == null) {
            return;
        }
        int attempts = 0;
        while (true) {
            attempts += 1;
            // The counter is checked before each try, so at most four tries are made before giving
            // up quietly.
            if (attempts == 5) {
                return;
            }
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(""));
                if (inputMethodManager != null) {
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(""), IBinder.class);
                    if (method != null) {
                        method.invoke(inputMethodManager, activity.getWindow().getDecorView().getWindowToken());
                    }

                    Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(""));
                    if (field != null) {
                        field.setAccessible(true);
                        field.set(inputMethodManager, null);
                        // The loop ends only after the field has been cleared. An exception from
                        // any step goes to the catch and starts another try.
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
