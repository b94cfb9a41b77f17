/*
 * Collects the package names of the installed packages that the app can see into a JSON array and
 * reports them as the app_list analytics event.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reports the packages installed beside the app, once the start is through. */
public class AppListReporter {
    public static void fetchAppLists(Context context) {
        JSONArray apps = new JSONArray();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            apps.put(info.packageName);
        }
        try {
            // Only a JSONException from building the properties is caught, and in that case no
            // event is sent.
            AppInitHelper.reportEvent("app_list", new JSONObject().put("apps", apps));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
