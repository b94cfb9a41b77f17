package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.account.LoginResultBean;
import com.xm.wifi.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sign-in requests to the account server. It answers {code, msg, data}: code 0 is success; the answer
 * is handed to the caller on the main thread.
 */
public class AccountApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postLogin(JSONObject params, IResponse<LoginResultBean> response) {
        post("account/login", params, LoginResultBean.class, response);
    }

    public static void quickLogin(String mobile, String code, IResponse response) {
        JSONObject params = new JSONObject();
        params.put("mobile", mobile);
        params.put("code", code);
        post("account/quickLogin", params, LoginResultBean.class, response);
    }

    private static <T> void post(String path, JSONObject params, Class<T> type, IResponse<T> response) {
        String url = Utils.getApp().getString(R.string.account_server_url) + path;
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(JSON_TYPE, params.toJSONString())).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> response.onFailure("-1", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response httpResponse) throws IOException {
                String body = httpResponse.body() != null ? httpResponse.body().string() : "";
                JSONObject json;
                try {
                    json = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json == null) {
                    String code = String.valueOf(httpResponse.code());
                    MAIN.post(() -> response.onFailure(code, httpResponse.message()));
                } else if (json.getIntValue("code") != 0) {
                    String code = json.getString("code");
                    String msg = json.getString("msg");
                    MAIN.post(() -> response.onFailure(code, msg));
                } else {
                    T data = json.getObject("data", type);
                    MAIN.post(() -> response.onSuccess(data));
                }
            }
        });
    }
}
