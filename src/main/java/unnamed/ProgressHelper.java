package unnamed;

import android.app.Dialog;

/** The progress indicator shown while a sign-in request runs. */
public class ProgressHelper {
    private static Dialog dialog;

    public static void show(Dialog progress) {
        dismiss();
        dialog = progress;
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
