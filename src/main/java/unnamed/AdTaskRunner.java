package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

/** Fetches the ad show-count bundle (AdProductInfo) from the app server's ad-config endpoint. */
public class AdTaskRunner {
    private static final AdTaskRunner instance = new AdTaskRunner();

    public static AdTaskRunner getInstance() {
        return instance;
    }

    public void execute(Response.Listener<AdProductInfo> listener, Response.ErrorListener errorListener) {
        new ConfigDataSource(AppContextHolder.getApp()).requestShowCounts(
                response -> listener.onResponse(JSON.parseObject(response.toString(), AdProductInfo.class)),
                errorListener);
    }

    /** A position whose show-count entry came without rules: the bundle is asked for again and kept. */
    public void saveShowCount(String positionId, String sourceKey) {
        execute(AdPositionRepo::savePositionShowCountNow, error -> { });
    }
}
