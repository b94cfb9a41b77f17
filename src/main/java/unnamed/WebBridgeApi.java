/*
 * Static handlers for calls from a web page bridge: reporting the network type as JSON, reading
 * and writing preferences, showing toasts and routing URLs. Arguments arrive as JSONObject fields
 * read with optString or optBoolean, so missing fields yield empty strings or false rather than
 * errors. navigate tries several launchers in a fixed order and stops at the first that takes the
 * URL.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.NetworkUtils;
import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.page.CommonPageService;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class WebBridgeApi {

    public static String getNetworkInfo(){
        // Stays empty when not connected, when the type has no case, or when reading it throws
        // SecurityException.
        String result = "";
        if(com.blankj.utilcode.util.NetworkUtils.isConnected()){
            try {
                NetworkUtils.NetworkType netWorkType = com.blankj.utilcode.util.NetworkUtils.getNetworkType();
                switch (netWorkType) {
                    case NETWORK_ETHERNET:
                        result = StringDecoder.decode("");
                        break;
                    case NETWORK_WIFI:
                        result = StringDecoder.decode("");
                        break;
                    case NETWORK_4G:
                        result = StringDecoder.decode("");
                        break;
                    case NETWORK_3G:
                        result = StringDecoder.decode("");
                        break;
                    case NETWORK_2G:
                        result = StringDecoder.decode("");
                        break;
                    case NETWORK_UNKNOWN:
                        result = StringDecoder.decode("");
                        break;
                    default:
                        break;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // The reply is a JSON object with a single field holding result.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static void noOp(Context context, CompletionHandler handler){
    }

    public static void reportEmptyResult(Context context, JSONObject args, CompletionHandler handler){
        args.optString(StringDecoder.decode(""));
        // Completes the call with an empty JSON object, "{}".
        handler.complete(new JSONObject().toString());
    }

    public static void openPage(JSONObject args){
        args.optString(StringDecoder.decode(""));

        args.optString(StringDecoder.decode(""));
        // The toast shows a fixed prefix followed by the whole argument object.
        ToastUtils2.show(CommonApp.getInstance().getContext(), StringDecoder.decode("") + args.toString());
    }

    public static String getPreference(JSONObject args){
        // A missing key field yields "", so the lookup uses the prefix alone.
        String key = args.optString(StringDecoder.decode(""));
        // A missing default falls back to "".
        String defValue = args.optString(StringDecoder.decode(""), "");
        return PreferenceHelper.get().getPreferences(StringDecoder.decode(""))
                .getString(StringDecoder.decode("") + key, defValue);
    }

    public static boolean savePreferenceAndOpen(JSONObject args){
        String key = args.optString(StringDecoder.decode(""));
        String value = args.optString(StringDecoder.decode(""));

        ToastUtils2.show(CommonApp.getInstance().getContext(), StringDecoder.decode("") + args.toString());

        // The stored name is the same prefix plus key used by getPreference.
        PreferenceHelper.get().getPreferences(StringDecoder.decode(""))
                .putString(StringDecoder.decode("") + key, value);
        // Reports true whatever was stored.
        return true;
    }

    public static void navigate(JSONObject args, NavCallback callback){
        // A null argument object or an empty url does nothing.
        if (args == null) {
            return;
        }

        String url = args.optString(StringDecoder.decode(""));
        args.optString(StringDecoder.decode(""));
        boolean needStartRst = args.optBoolean(StringDecoder.decode(""));

        if(!TextUtils.isEmpty(url)){
            try {
                // URLs containing the marker go straight to the web view; otherwise
                // CommonPageService is tried, first doLaunch and then the ARouter shell activity,
                // before falling back to UrlRouter.
                if(url.contains(StringDecoder.decode(""))){
                    UrlRouter.openInWebView(url);
                    return;
                }
                CommonPageService commonPageService = new CommonPageService();
                if(commonPageService.doLaunch(url)){
                    return;
                }
                if(commonPageService.checkLaunchARouterShellActivity(url)){
                    commonPageService.launchARouterShellActivity(url);
                    return;
                }
                // The callback is passed only when the boolean field is true.
                UrlRouter.open(Uri.parse(url), needStartRst ? callback : null);
            } catch (Exception e) {
                // Any failure while routing is printed and swallowed, so the web side receives no
                // error.
                e.printStackTrace();
            }
        }
    }
}
