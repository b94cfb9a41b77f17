/*
 * Builds POST requests to the account server and enqueues them with the caller's response handler.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.account.LoginResultBean;
import com.xm.wifi.R;

/** Sign-in requests to the account server that the setting R.string.account_server_url names. */
public class AccountApi {
    private static String url(String path) {
        // The base URL and path are joined as they are, so the resource must end with a slash.
        return Utils.getApp().getString(R.string.account_server_url) + path;
    }

    public static void postLogin(JSONObject params, IResponse<LoginResultBean> response) {
        ModuleInitializer request = ModuleInitializer.post(url("account/login"));
        // Each top-level field of params becomes a request parameter under the same name.
        for (String key : params.keySet()) {
            request.put(key, params.get(key));
        }
        request.enqueue(response);
    }

    public static void quickLogin(String mobile, String code, IResponse response) {
        ModuleInitializer.post(url("account/quickLogin")).put("mobile", mobile).put("code", code).enqueue(response);
    }
}
