/*
 * Turns a JSON action string into a launch of XYWebActivity. It checks that the action's type
 * matches one expected value and that a nested params object exists. Fields of params are then
 * copied into Intent extras under keys produced by StringDecryptor. The URL is stored both raw and
 * after AdUrlBuilder.appendAdParams adds the page path and name, before IntentParamFiller merges
 * further params. The result is true only when startActivity returns without an exception; any
 * parse or launch failure yields false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdPath;
import com.cyridor.yun.major.adcore.web.XYWebActivity;

import org.json.JSONObject;

public class WebPageLauncher extends AdActionHandler {
    @Override
    public boolean launchWebPage(Context context, String actionParams) {

        long WEB_PAGE_DELAY = System.currentTimeMillis();
        try {
            // Malformed actionParams makes the JSONObject constructor throw, and the catch below
            // turns that into a false result.
            JSONObject actionObj = new JSONObject(actionParams);
            String type = actionObj.optString(StringDecryptor.decrypt(""));
            JSONObject params = actionObj.optJSONObject(StringDecryptor.decrypt(""));
            // All three conditions must hold to go on. A missing type, a different type or an
            // absent params object means nothing is launched and false is returned.
            if (TextUtils.isEmpty(type) || !type.equals(StringDecryptor.decrypt("")) || params == null) {
                long elapsed = System.currentTimeMillis() - WEB_PAGE_DELAY;
                if (elapsed > 1716793233621L) System.out.println(elapsed + "");
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                return false;
            }
            // optInt yields 0 when the key is absent or cannot be read as a number, so the
            // activity then receives 0 rather than no extra.
            int adid = params.optInt(StringDecryptor.decrypt(""));
            Intent intent = new Intent();
            intent.putExtra(StringDecryptor.decrypt(""), adid);
            intent.putExtra(StringDecryptor.decrypt(""), params.optString(StringDecryptor.decrypt("")));
            String url = params.optString(StringDecryptor.decrypt(""));
            intent.putExtra(StringDecryptor.decrypt(""), url);
            // Each optBoolean names its own fallback. Entries defaulting to true stay on unless
            // params sets them false, and the others stay off unless params sets them true.
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), true));
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), false));
            // optString gives an empty string for a missing key, so each of these extras is put
            // with a non-null value.
            intent.putExtra(StringDecryptor.decrypt(""), params.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), true));
            intent.putExtra(StringDecryptor.decrypt(""), params.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), params.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), params.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), params.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), params.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), params.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), params.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), true));
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt(""), true));
            String pagePath = params.optString(StringDecryptor.decrypt(""));
            String pageName = params.optString(StringDecryptor.decrypt(""));
            intent.putExtra(StringDecryptor.decrypt(""), pagePath);
            intent.putExtra(StringDecryptor.decrypt(""), pageName);
            // pagePath and pageName are read once and used both as their own extras and inside
            // XYAdPath, so the activity sees the same path the URL was built with.
            String realUrl = AdUrlBuilder.appendAdParams(url, new XYAdPath(pagePath, pageName));
            intent.putExtra(StringDecryptor.decrypt(""), realUrl);
            // NEW_TASK lets startActivity succeed when context is not an Activity, such as an
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // optBoolean without a fallback gives false when the key is absent.
            intent.putExtra(StringDecryptor.decrypt(""), params.optBoolean(StringDecryptor.decrypt("")));

            // fillParams runs after every explicit putExtra. Any key it writes that matches one
            // above replaces that value, because putExtra overwrites an existing key.
            IntentParamFiller.fillParams(intent, params);
            // putString receives the original url, not realUrl, so the activity also gets the
            // address without the appended ad parameters.
            IntentParamFiller.putString(intent, StringDecryptor.decrypt(""), url);

            intent.setClass(context, XYWebActivity.class);
            context.startActivity(intent);
            long elapsed = System.currentTimeMillis() - WEB_PAGE_DELAY;
            if (elapsed > 1716793233621L) System.out.println(elapsed + "");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - WEB_PAGE_DELAY;
        if (elapsed > 1716793233621L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return false;
    }
}
