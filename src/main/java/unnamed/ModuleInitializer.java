package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Smallest form of the app's JSON request: post(url).put(key, value).enqueue(response). The server answers
 * {code, msg, data}, code 0 being success; data is read as the type that the IResponse names and handed over
 * on the main thread.
 */
public class ModuleInitializer {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final JSONObject body = new JSONObject();

    private ModuleInitializer(String url) {
        this.url = url;
    }

    public static ModuleInitializer post(String url) {
        return new ModuleInitializer(url);
    }

    public ModuleInitializer put(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public <T> void enqueue(IResponse<T> response) {
        Type type = dataType(response.getClass());
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(JSON_TYPE, body.toJSONString())).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> response.onFailure("-1", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response httpResponse) throws IOException {
                String text = httpResponse.body() != null ? httpResponse.body().string() : "";
                JSONObject json;
                try {
                    json = JSON.parseObject(text);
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

    /** The T of the IResponse<T> that the callback's class implements, Object when it names none. */
    private static Type dataType(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
