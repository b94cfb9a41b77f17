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

    /** Fetches the show-count bundle, keeps it, and tells the handler whether it came. */
    public void execute(AdTimeoutHandler<Boolean> handler) {
        execute(info -> {
            AdPositionRepo.savePositionShowCountNow(info);
            handler.onResult(Boolean.TRUE);
        }, error -> handler.onResult(Boolean.FALSE));
    }

    /** Gives the handler its default value once its time is up. */
    public void schedule(AdTimeoutHandler<?> handler) {
        HandlerUtils.postBackgroundDelayed(handler::timeOut, handler.timeoutSeconds * 1000L);
    }
}
