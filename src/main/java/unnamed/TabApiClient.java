/*
 * Fetches the tab list and the guide reward from the app's server with one shared OkHttp client,
 * and parses each body with fastjson. Both go through get(), which runs the blocking call on a
 * background thread and delivers onSuccess or onFailure on the main thread.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The main screen's requests to the app's server (AppServiceProvider.getServer()): the tab list and the new-user guide reward. */
public class TabApiClient {
    /**
     * A connect wait over 3 s or a read wait over 5 s throws, which get() reports as code -1.
     */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();

    public static void fetchTabs(IResponse<List<MainTabBean>> response) {
        get("/tabs", response, body -> JSON.parseArray(body, MainTabBean.class));
    }

    public static void fetchGuideReward(IResponse<GuideRewardInfo> response) {
        get("/guide/reward", response, body -> JSON.parseObject(body, GuideRewardInfo.class));
    }

    interface Parser<T> {
        T parse(String body);
    }

    /** GETs the path on a background thread; answers on the main thread. */
    static <T> void get(String path, IResponse<T> response, Parser<T> parser) {
        MainThreadRunner.runInBackground(() -> {
            try (Response r = CLIENT.newCall(new Request.Builder().url(AppServiceProvider.getServer() + path).build()).execute()) {
                if (!r.isSuccessful()) {
                    // These are read here because the response is closed before the posted
                    // callback runs. A 404, for example, is reported as "404" with its status
                    // text.
                    String code = String.valueOf(r.code()), message = r.message();
                    MainThreadRunner.runOnMain(() -> response.onFailure(code, message));
                    return;
                }
                // A body that fastjson cannot parse, or a missing body, throws into the catch
                // below, so the caller gets a failure instead of a success.
                T result = parser.parse(r.body().string());
                MainThreadRunner.runOnMain(() -> response.onSuccess(result));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into "null".
                MainThreadRunner.runOnMain(() -> response.onFailure("-1", String.valueOf(e.getMessage())));
            }
        });
    }
}
