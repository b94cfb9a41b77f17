package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The extra facts about the app that ad requests carry: its package and version. */
public class ComponentFactoryHelper {
    public static JSONObject buildExtraJson(Context context) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("package", context.getPackageName());
            extra.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extra;
    }
}
