package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the own ad SDK's entry (its ad server and its ad views are not rebuilt here). It prices an ad at
 * what the position config gives the source, and answers a load, on the main thread, with an ad that shows a
 * plain placeholder view and reports the callbacks its loaders listen for. Ad ids that a run marks with
 * noFill(...) get neither price nor ad. It keeps the show and bidding reports it is sent (uploads).
 * closeShown() is the user closing the ad shown last.
 */
public class AdLoaderFactory {
    private static final AdLoaderFactory instance = new AdLoaderFactory();
    private static final Set<String> noFill = Collections.synchronizedSet(new HashSet<>());
    static final Handler main = new Handler(Looper.getMainLooper());
    static StandInAd shown;
    public final List<Report> uploads = new CopyOnWriteArrayList<>();

    public static AdLoaderFactory getInstance() {
        return instance;
    }

    public static void noFill(String codeId) {
        noFill.add(codeId);
    }

    public static void closeShown() {
        StandInAd ad = shown;
        shown = null;
        if (ad != null) ad.close();
    }

    public static void reset() {
        noFill.clear();
        shown = null;
        instance.uploads.clear();
    }

    public static RequestBuilder newAdRequest() {
        return new RequestBuilder();
    }

    public static PriceRequest newPriceRequest() {
        return new PriceRequest();
    }

    public static Report newReport() {
        return new Report();
    }

    public void fetchPrice(Context context, PriceRequest request, AdCallback4 callback) {
        main.post(() -> {
            if (noFill.contains(request.codeId)) {
                callback.onFail(204, "no price for " + request.codeId);
                return;
            }
            ApiResult result = new ApiResult();
            result.code = 200;
            result.price = request.adLoader != null && request.adLoader.positionConfigItem != null
                    ? request.adLoader.positionConfigItem.getThirdEcpm() : 0.0;
            callback.onSuccess(result);
        });
    }

    /** A splash or view ad. */
    public void load(Context context, AdRequest2 request, AdLoadCallback callback) {
        main.post(() -> {
            if (noFill.contains(request.codeId)) {
                callback.onFail(204, "no fill: " + request.codeId);
                return;
            }
            SplashAd ad = new SplashAd(request);
            callback.onSuccess(ad);
            callback.onReady(ad);
        });
    }

    /** An interaction (interstitial) ad. */
    public void load(String requestId, AdRequest2 request, LoadCallback callback) {
        main.post(() -> {
            if (noFill.contains(request.codeId)) {
                callback.onFail(204, "no fill: " + request.codeId);
                return;
            }
            callback.onDataLoaded(new AdDelegate(request));
        });
    }

    public void loadRewardVideoAd(String codeId, AdRequest2 request, AdLoadCallback2 callback) {
        main.post(() -> {
            if (noFill.contains(codeId)) {
                callback.onFail(204, "no fill: " + codeId);
                return;
            }
            RewardVideo ad = new RewardVideo(request);
            callback.onLoaded(ad);
            callback.onCached(ad);
        });
    }

    public void uploadShow(Context context, Report report) {
        uploads.add(report);
    }

    public void uploadBidding(Context context, Report report) {
        uploads.add(report);
    }

    public static class RequestBuilder {
        private final AdRequest2 request = new AdRequest2();

        public RequestBuilder setPositionId(String v) { request.positionId = v; return this; }
        public RequestBuilder setCodeId(String v) { request.codeId = v; return this; }
        public RequestBuilder setAdLoader(AdLoader v) { request.adLoader = v; return this; }
        public RequestBuilder setSessionId(String v) { request.sessionId = v; return this; }
        public RequestBuilder setSourceId(String v) { request.sourceId = v; return this; }
        public RequestBuilder setVisible(int v) { request.visible = v; return this; }
        public RequestBuilder setAdStyle(int v) { request.adType = v; return this; }
        public RequestBuilder setExtraParams(String v) { request.extraParams = v; return this; }
        public AdRequest2 create() { return request; }
    }

    public static class PriceRequest {
        public String positionId;
        public String codeId;
        public String sourceId;
        public int topFlag;
        public AdLoader adLoader;

        public PriceRequest setPositionId(String v) { positionId = v; return this; }
        public PriceRequest setCodeId(String v) { codeId = v; return this; }
        public PriceRequest setSourceId(String v) { sourceId = v; return this; }
        public PriceRequest setTopFlag(int v) { topFlag = v; return this; }
        public PriceRequest setAdLoader(AdLoader v) { adLoader = v; return this; }
        public PriceRequest build() { return this; }
    }

    /** A show or bidding report: the position, the ad id, the platform shown, the top-request flag, the price in cents. */
    public static class Report {
        public String event;
        public String positionId;
        public String codeId;
        public String sourceType;
        public int requestType;
        public int ecpm;

        public Report asShowEvent() { event = "show"; return this; }
        public Report asBiddingEvent() { event = "bidding"; return this; }
        public Report setPositionId(String v) { positionId = v; return this; }
        public Report setCodeId(String v) { codeId = v; return this; }
        public Report setSourceType(String v) { sourceType = v; return this; }
        public Report setRequestType(int v) { requestType = v; return this; }
        public Report setEcpm(int v) { ecpm = v; return this; }
        public Report build() { return this; }
    }
}
