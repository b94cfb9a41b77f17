package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/** Shows a web page's notice as a dialog over the screen in front. */
public class DialogHelper {
    public static void show() {
        Context top = AppInitHelper.getTopActivity();
        if (top instanceof Activity && !((Activity) top).isFinishing()) {
            new AlertDialog.Builder(top)
                    .setMessage(StringDecoder.decode(""))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
