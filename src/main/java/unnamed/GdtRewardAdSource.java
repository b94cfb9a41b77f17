/*
 * Adapts GDT rewarded-video ads to the AdSourceBase flow and picks between a server-to-server
 * bidding path and a normal load. When adType is 5 and biddingType is 1, loadAd gets a buyer id
 * from the GDT SDK and asks BidRequester for a bid. The response is handled on the main thread:
 * the first seat's first bid goes to sendBidResult, and anything else goes to an error report,
 * finishReport and a tracking request. Tracking and price-token requests fill placeholders in
 * requestUrl and size and send them through AdRequestChain. Subclasses supply reportBidResult and
 * loadBidding, which the loader callbacks reach only for bidding-enabled sources whose type is not
 * 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;
import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardAdSource extends AdSourceBase{
    /**
     * These three tokens are searched for inside requestUrl and size by sendTrackingUrl and
     * applyPriceToken. They are decoded once, when the class loads.
     */
    public static final String indexPlaceholder = StringDecoder.decode("");
    public static final String tagPlaceholder = StringDecoder.decode("");
    public static final String pricePlaceholder = StringDecoder.decode("");
    /**
     * A weak reference, so the adapter never keeps an Activity alive. getActivity rebuilds it
     * whenever it is null or has been cleared.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Read once from the position config. Only the value 1 counts as the bidding type in
     * isBiddingType.
     */
    public final int biddingType;
    public GdtRewardAdSource(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdSourceConfig adConfig, String advancedAction) {
        super(context, adRequestParams, configItem, listener, adConfig, advancedAction);
        biddingType = configItem.getBiddingTypeByDefault();
        if (isBiddingEnabled()) {
            new StringBuilder().append(StringDecoder.decode("")).append(describeSource()).append(StringDecoder.decode("")).append(StringDecoder.decode(isBiddingType() ? "" : "")).toString();
        }
        // Called here so activityRef is filled while the constructing context is still at hand.
        getActivity();
    }
    @Override
    public boolean isActivityAvailable() {
        return getActivity() != null;
    }
    public Activity getActivity() {
        // If neither lookup finds an Activity, a reference to null is stored. Its get() is then
        // null, so the next call tries both lookups again.
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if(activity == null)
                activity = ActivityUtils.getTopActivity();
            activityRef = new WeakReference<>(activity);
        }
        return activityRef.get();
    }
    @Override
    public void loadAd() {
        // Only adType 5 with biddingType 1 takes the bidding path. Every other case falls through
        // to loadNormally.
        if (adType == 5) {
            //竞价类广告
            if (isBiddingType()) {
                final Map<String, Object> extra = new HashMap<>();
                // The buyer id is requested with an empty extra map. An empty or null result ends
                // the load at once with an error and finishReport, and no bid request is sent.
                final String buyer = GDTAdSdk.getGDTAdManger().getBuyerId(extra);
                if (TextUtils.isEmpty(buyer)) {
                    reportError(StringDecoder.decode(""));
                    finishReport();
                    return;
                }
                final BidRequester requester = BidRequester.getInstance();
                // Both outcomes of the bid request are posted to the main thread, through
                // handleResponse for a response and notifyResult for a failure, before any state
                // on this adapter is touched.
                requester.requestBid(getGdtAppId(), posId, buyer, owner, new BidCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResponse((GDTS2SBiddingBean.Resp) o);
                    }
                    @Override
                    public void onFail(String s) {
                        // A failed request is reported as code 510 with the failure text. It goes
                        // through the same notifyResult path as a no-bid response.
                        notifyResult(String.valueOf(510), s);
                    }
                    // Only the first SeatBid and its first Bid are looked at. An empty seat list,
                    // an empty bid list, or an exception inside the try all break out to the
                    // no-bid reporting below.
                    private void parseSeatBid(GDTS2SBiddingBean.Resp resp) {
                        final String token =  resp.getToken();
                        final List<GDTS2SBiddingBean.SeatBid> seatBids =  resp.getSeatbidList();
                        parse:
                        {
                            if ( ! seatBids.isEmpty()) {
                                final List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                                if ( ! bids.isEmpty()) {
                                    final GDTS2SBiddingBean.Bid bid = bids.get(0);
                                    final String bidPrice = String.valueOf(bid.getPrice());
                                    if (bidPrice != null) {
                                        try {
                                            // The bid price is divided by 100 before it is
                                            // reported. For example, a price of 250 becomes 2.5,
                                            // and that value goes to sendBidResult together with
                                            // the token and the win and loss notice URLs.
                                            final Double price = (bid.getPrice()) / 100d;
                                            timedReportBid(GdtRewardAdSource.this, token, price, bid.getNurl(), bid.getLurl());
                                        } catch (Exception e) {
                                            break parse;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        // The code defaults to 512. When the response carries a non-empty nbr,
                        // that raw value is forwarded instead. Recognised codes add their own text
                        // to the base message, and an unrecognised code is forwarded with the base
                        // message alone.
                        String nbr = String.valueOf(512);
                        String errorMsg = StringDecoder.decode("");
                        if ( ! TextUtils.isEmpty(resp.getNbr())) {
                            nbr = resp.getNbr();
                            if (StringDecoder.decode("").equals(nbr )) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr )) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr )) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                errorMsg += StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(nbr)) {
                                errorMsg += StringDecoder.decode("");
                            }
                        }
                        notifyResult(nbr, errorMsg);
                    }
                    public void handleResponse(final GDTS2SBiddingBean.Resp resp) {
                        HandlerUtils.runOnMainThread(() -> parseSeatBid(resp));
                    }
                    // First calls finishReport, then gives reportError the code and the message
                    // joined by a separator. Last it fires a tracking request with an empty tag,
                    // index 0 and trigger type 4.
                    private void reportSuccess(final String price, final String nurl) {
                        timedDispose(GdtRewardAdSource.this);
                        timedInvoke(GdtRewardAdSource.this, price + StringDecoder.decode("") + nurl);
                        sendTrackingUrl("", 0, 4);
                    }
                    // Receives a code and a message, for example ("510", s) from onFail, and
                    // defers the work to reportSuccess on the main thread.
                    public final void notifyResult(final String price, final String nurl) {
                        HandlerUtils.runOnMainThread(() -> reportSuccess(price, nurl));
                    }
                });
            } else {
                // Clears any token and alias left from an earlier bid, so a normal load never
                // reports stale bidding data.
                bidToken = null;
                alias = null;
                loadNormally();
            }
        } else {
            bidToken = null;
            alias = null;
            loadNormally();
        }
    }
    /**
     * Static helpers that only forward to the instance methods of the given adapter.
     */
    public static void timedInvoke(GdtRewardAdSource adapter, String nurl) {
        adapter.reportError(nurl);
    }
    public static void timedReportBid(GdtRewardAdSource adapter, String bidToken, Double price, String winNoticeUrl, String lossNoticeUrl) {
        adapter.sendBidResult(bidToken, price, winNoticeUrl, lossNoticeUrl);
    }
    public static void timedDispose(GdtRewardAdSource adapter) {
        adapter.finishReport();
    }
    /**
     * Does nothing when requestUrl is null or the source is not the bidding type. The result of
     * the substitution is written back into requestUrl, so later calls see the already-filled URL
     * and not the placeholders.
     */
    public void sendTrackingUrl(String imeiMd5, int showIndex, int triggerType) {
        if (requestUrl == null) {
            return;
        }
        if (adType == 5 && isBiddingType()) {
            // A showIndex of 0 becomes an empty string and any other value its decimal text. The
            // trigger type is inserted as text, for example 4 becomes "4".
            requestUrl = requestUrl.replace(indexPlaceholder, showIndex == 0 ? "" : String.valueOf(showIndex))
                    .replace(tagPlaceholder, imeiMd5)
                    .replace(pricePlaceholder, String.valueOf(triggerType));
            final String finalCrid = tokenPrefix + StringDecoder.decode("");
            final String finalNurl = StringDecoder.decode("") + requestUrl;
            ((AdRequestChain) AdRequestChain.create(AppInitHelper.getApp())
                    .sendRequest(requestUrl)
                    .onSuccess(this::onBidResponse)
                    .onError(this::onBidRequestError)
                    .execute())
                    .dispatch();
        }
    }
    private void onBidResponse(String response) {
        final String finalCrid = tokenPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
    }
    private void onBidRequestError(VolleyError error) {
        final String finalCrid = tokenPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
    }
    /**
     * Calls a method on the response by reflection and times the call. A null result gives null. A
     * non-JSONObject result makes the cast throw, and failures inside ReflectUtil propagate to the
     * caller as Throwable.
     */
    public JSONObject parseResponseJson(Object response) throws Throwable {
        StringDecoder.decode("");
        final long tStart = System.currentTimeMillis();
        final Object result = ReflectUtil.invoke(StringDecoder.decode(""), response);
        final long tEnd = System.currentTimeMillis();
        final JSONObject json = result != null ? (JSONObject) result : null;
        final String finalLog = StringDecoder.decode("")
                + StringDecoder.decode(result != null ? "" : "")
                + StringDecoder.decode("")
                + (tEnd - tStart)
                + StringDecoder.decode("");
        return json;
    }
    @Override
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender baseRender) {
        return new InteractionRenderWrapper(baseRender);
    }
    @Override
    public boolean supportsBidding() {
        // Always true, so this source is always offered to bidding.
        return true;
    }
    /**
     * Gives an AdErrorInfo built from the code and message to an AdErrorListener. Any other
     * listener is dismissed, and a null listener means nothing happens.
     */
    public void onBidFailed(int errorCode, String message) {
        if (eventListener != null) {
            if (eventListener instanceof AdErrorListener ) {
                ((AdErrorListener) eventListener).onAdError(new AdErrorInfo(errorCode, message));
            } else {
                eventListener.dismiss();
            }
        }
    }
    @Override
    public void onLoaderAttached(AdLoader loader) {
        super.onLoaderAttached(loader);
        // Only proceeds for sources that have bidding enabled and a biddingType other than 1. Type
        // 1 uses the server-to-server path in loadAd instead.
        if ( ! isBiddingEnabled() || isBiddingType()) {
            return;
        }
        // The prefix is chosen by comparing the attached loader's source type with a fixed string,
        // and it is passed to the subclass together with visible.
        final String idPrefix = loader.getAdSource().getSourceType().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
        reportBidResult(idPrefix, visible);
    }
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        super.onLoaderLoaded(loader);
        if ( ! isBiddingEnabled() || isBiddingType()) {
            return;
        }
        final String idPrefix = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + posId + StringDecoder.decode("") + favorite;
        // Starts the subclass's bidding only after the base class has handled the loaded callback.
        loadBidding();
    }
    public String getGdtAppId() {
        // Assumes the ad source is a GDTSource. Any other type makes this cast throw
        // ClassCastException.
        return ((GDTSource) getAdSource()).getAppId();
    }
    public abstract void reportBidResult(String idPrefix, int visible);
    public abstract void loadBidding();
    @Override
    public boolean isBiddingType() {
        return biddingType == 1;
    }
    public void handleExtras(Map<String, Object> extras) {
        // A null map is ignored. Only a String value under the looked-up key is recorded, and
        // other types are skipped.
        if (extras == null) {
            return;
        }
        Object adStr = extras.get(StringDecoder.decode(""));
        if (adStr instanceof String) {
            AdStats.recordExtra((String) adStr);
        }
    }
    public RewardVideoAD createRewardVideoAd(Context context, String posId, final RewardVideoADListener listener, String isImmersive) {
        // 0 leaves the volume setting to the SDK, 1 passes false, anything else passes true
        final Boolean isImmersiveMode = videoVolumeType == 0 ? null : (videoVolumeType == 1 ? false : true);
        RewardVideoAD ad = null;
        // A null or empty isImmersive selects the constructors without that argument. For example,
        // videoVolumeType 0 with isImmersive "x" calls RewardVideoAD(context, posId, listener,
        // true, "x").
        if (TextUtils.isEmpty(isImmersive)) {
            ad = isImmersiveMode == null ? new RewardVideoAD(context, posId, listener)
                    : new RewardVideoAD(context, posId, listener, isImmersiveMode);
        } else {
            ad = isImmersiveMode == null ? new RewardVideoAD(context, posId, listener, true, isImmersive)
                    : new RewardVideoAD(context, posId, listener, isImmersiveMode, isImmersive);
        }
        // Server-side verification options with the user id and custom data are attached before
        // the ad is returned. Loading the ad is left to the caller.
        ad.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setUserId(getUserId())
                        .setCustomData(getCustomData())
                        .build());
        return ad;
    }
    @Override
    public void onAdExposed() {
        // An exposure sends tracking with the hashed source type as the tag, visible as the index,
        // and trigger type 1, where the bid-result path uses 4.
        sendTrackingUrl(HashUtil.digestString(AdSourceProvider.getAdSource().getSourceType()), visible, 1);
    }
    @Override
    public AdSourceType getAdSourceType() {
        return AdTypeResolver.resolve(this);
    }
    @Override
    public INativeAdRender wrapNativeRender(INativeAdRender iNativeAdRender) {
        return new NativeRenderWrapper(iNativeAdRender);
    }
    public void notifyPriceUpdate(int price, String defaultPriceText) {
        // For adType 5, the bidding type reports alias when it is set. Other adType 5 sources
        // report the price divided by 100 unless it is -1, so 1200 becomes 12.0.
        if (adType == 5) {
            if (isBiddingType()) {
                if (alias != null) {
                    reportPrice(alias);
                }
            } else if (price != -1) {
                reportPrice(price / 100d);
            }
            return;
        }
        // Other ad types parse defaultPriceText. A null or non-numeric text throws inside the try
        // and is ignored, so no price is reported.
        try {
            reportPrice(Double.valueOf(defaultPriceText));
        } catch (Exception e) {}
    }
    @Override
    public void applyPriceToken() {
        // Runs only for the adType 5 bidding type when size is non-null. The index placeholder is
        // replaced with favorite, where 0 becomes an empty string, and the result is stored back
        // into size before the request is sent.
        if (size != null && adType == 5 && isBiddingType()) {
            size = size.replace(indexPlaceholder, favorite == 0 ? "" : String.valueOf(favorite));
            ((AdRequestChain) AdRequestChain.create(AppInitHelper.getApp())
                    .sendRequest(size)
                    .onSuccess(this::onRewardResponse)
                    .onError(this::onRewardRequestError)
                    .execute())
                    .dispatch();
        }
    }
    private void onRewardResponse(String response) {
        StringDecoder.decode("");
    }
    private void onRewardRequestError(VolleyError error) {
        StringDecoder.decode("");
    }
    @Override
    public void reportAdStats() {
        // Stays null when there is no cached response, so the finally block then records nothing.
        JSONObject extraJsonObject = null;
        try {
            // A cached response that is not a JSONObject makes the cast throw. The catch below
            // absorbs it.
            JSONObject requestParamsMap = (JSONObject) getCachedResponse();
            if (null != requestParamsMap) {
                extraJsonObject = new JSONObject();
                String pageSessionId = requestParamsMap.optString(StringDecoder.decode(""), null);
                extraJsonObject.put(StringDecoder.decode(""), requestParamsMap.optString(StringDecoder.decode(""), null));
                extraJsonObject.put(StringDecoder.decode(""), requestParamsMap.optString(StringDecoder.decode(""), null));
                // The nested bid info is stored as a JSON string. When it is absent, a fallback
                // string is parsed instead, and a string that is not valid JSON throws and is
                // absorbed by the catch.
                JSONObject bidInfo = new JSONObject(requestParamsMap.optString(StringDecoder.decode(""),
                        StringDecoder.decode("")));
                extraJsonObject.put(StringDecoder.decode(""), bidInfo.optString(StringDecoder.decode(""), null));
                extraJsonObject.put(StringDecoder.decode(""), bidInfo.optString(StringDecoder.decode(""), null));
                // If the top-level session id is empty, it is looked up in a nested object of the
                // bid info, when that object exists.
                if (TextUtils.isEmpty(pageSessionId)) {
                    JSONObject dataObj = bidInfo.optJSONObject(StringDecoder.decode(""));
                    if (dataObj != null) {
                        pageSessionId = dataObj.optString(StringDecoder.decode(""));
                    }
                }
                extraJsonObject.put(StringDecoder.decode(""), pageSessionId);
            }
            if (AppInitHelper.isAdEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(null != extraJsonObject ? extraJsonObject.toString() : StringDecoder.decode(""));
                sb.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode("");
        } finally {
            // Runs even after an exception, so fields put before the failure are still recorded.
            // Keys never filled give null through optString.
            if (null != extraJsonObject) {
                AdStats.recordUserId(extraJsonObject.optString(StringDecoder.decode(""), null));
                AdStats.recordCustomData(extraJsonObject.optString(StringDecoder.decode(""), null));
                AdStats.recordRequestId(extraJsonObject.optString(StringDecoder.decode(""), null));
                AdStats.recordDeviceId(extraJsonObject.optString(StringDecoder.decode(""), null));
                AdStats.recordPrice(extraJsonObject.optString(StringDecoder.decode(""), null));
            }
        }
        try {
            // The plugin version is recorded in its own try, so a failure in the block above never
            // blocks it, and a failure here is ignored.
            AdStats.recordVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable throwable) {
        }
    }
}
