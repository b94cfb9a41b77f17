/*
 * Reads the app's package name, version name and version code inside a TaskScheduler task and
 * hands them as one JSON object to the callback, or hands it the failure's message instead.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

/** Gathers the app's own facts (package, version) off the main thread and hands them to a page's callback. */
public class CallbackRunner {
    public interface Callback<T> {
        void onSuccess(T result);

        void onFail(String msg);
    }

    public static void run(Callback<JSONObject> callback) {
        TaskScheduler.execute(() -> {
            try {
                Context context = AppContextHolder.getContext();
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                JSONObject result = new JSONObject();
                result.put("packageName", info.packageName);
                result.put("versionName", info.versionName);
                result.put("versionCode", info.versionCode);
                callback.onSuccess(result);
            } catch (Exception e) {
                // Any exception in the task, such as the package not being found, ends here; a
                // null message reaches onFail as the text "null".
                callback.onFail(String.valueOf(e.getMessage()));
            }
        });
    }
}
