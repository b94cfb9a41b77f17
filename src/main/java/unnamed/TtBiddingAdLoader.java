/*
 * Requests a server-to-server bid for a TTAdSdk placement, turns the reply into either a win
 * report or a failure dispatch, and builds the AdSlot that renders the won markup. loadBidAd sends
 * the bid request through AdLoaderFactory3, and the callback moves to the main thread. There the
 * reply's markup is stored in adMarkup, which updateMarkupPrice may rewrite with a price and
 * buildAdSlot hands to withBid. Failures go through dispatchResultAsync, which starts a request
 * and calls loadAdBySource unless the loader is in pre-cache mode. loadItemsFromConfig,
 * loadAdBySource and requestNoticeUrls each parse a JSON array of URLs and send one HTTP request
 * per entry, and restoreBidCache copies fields from the extra object into the reporter.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class TtBiddingAdLoader extends BaseAdSource {
    /**
     * Set from resp.getAdm() in handleResponse before the status is checked, so a failed reply
     * also replaces any earlier markup. updateMarkupPrice may rewrite it, and buildAdSlot passes
     * it to withBid only when it is non-empty.
     */
    public String adMarkup; // 广告渲染所需json
    /**
     * Nothing in this class sets this flag; when it is true, buildAdSlot calls
     * supportRenderControl on the slot builder.
     */
    public boolean renderControlEnabled;

    public TtBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdBean adBean, AdSourceConfig adSourceConfig, String extra) {
        super(context, adSource, positionConfigItem, adBean, adSourceConfig, extra);
    }

    /**
     * Supplied by subclasses. loadBidAd treats a null or empty id as an immediate failure with
     * code 504, and calls this again to get the id it sends in the request.
     */
    public abstract String getPlacementId();

    /**
     * Always returns true, whatever the loader's state.
     */
    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Always returns true, so this source is accepted for every configuration.
     */
    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Runs the base config load first, so avgEcpm is filled before it is parsed here as a JSON
     * array of URL strings.
     */
    @Override
    public void loadItemsFromConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        super.loadItemsFromConfig();
        List<String> list = JSON.parseArray(this.avgEcpm, String.class);
        // A null parse result sends no request at all.
        if (list != null) {
            for (String url : list) {
                // Each entry has one fixed token replaced before the request. The requests start
                // at once, one per URL, with no ordering between them.
                String replacedUrl = url.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                String tag = this.prefix + StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + replacedUrl;
                ((AdServiceFactory) AdServiceFactory.create(AppContextHolder.getApp())
                        .request(replacedUrl).then(response -> onConfigRequestSuccess(response))
                        .onError(error -> onConfigRequestError(error)).build()).start();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Called once for each config URL request that succeeds; it reads nothing from the response
     * body and changes no loader field.
     */
    private void onConfigRequestSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = this.prefix + StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error counterpart of onConfigRequestSuccess; a failed config URL is not retried and leaves
     * the loader unchanged.
     */
    private void onConfigRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = this.prefix + StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Converts favorite to a price by dividing by 1000 and then by 100. For example, favorite
     * 250000 gives 2.5, and "2.5" is written into the markup.
     */
    @Override
    public void updateMarkupPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.favorite / 1000.0d / 100.0d;
        // The markup is rewritten only when preloading is off, and in that case adMarkup must be
        // non-null because replace is called on it. Either way, super.updateMarkupPrice runs
        // afterwards, so it sees the rewritten markup.
        if (!AdConfigManager.getInstance().canPreload()) {
            this.adMarkup = this.adMarkup.replace(StringDecryptor.decrypt(""), String.valueOf(d));
            String message = StringDecryptor.decrypt("")
                    + getVisible()
                    + StringDecryptor.decrypt("")
                    + getFactor()
                    + StringDecryptor.decrypt("") + d
                    + StringDecryptor.decrypt("");
        } else {
            String message = StringDecryptor.decrypt("")
                    + getVisible()
                    + StringDecryptor.decrypt("")
                    + getFactor()
                    + StringDecryptor.decrypt("");
        }
        super.updateMarkupPrice();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each call makes a new TTAdNative from the SDK's global ad manager, bound to this loader's
     * context.
     */
    public TTAdNative createAdNative2() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this.mContext);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
        return adNative;
    }

    /**
     * Called by buildAdSlot before the slot is built. When the secondary mode is on, location
     * becomes the prime rit and maxEcpm the load sequence; otherwise the builder is left
     * unchanged.
     */
    public void applyAdParams(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isSecondaryEnabled()) {
            String message = StringDecryptor.decrypt("")
                    + this.codeId
                    + StringDecryptor.decrypt("")
                    + this.location
                    + StringDecryptor.decrypt("")
                    + this.maxEcpm;
            builder.setPrimeRit(this.location).setAdloadSeq(this.maxEcpm);
        } else {
            String message = StringDecryptor.decrypt("")
                    + this.codeId
                    + StringDecryptor.decrypt("");
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // An unavailable loader is marked failed at once and never sends a bid request.
        if (isAvailable()) {
            // A missing placement id is reported as code 504 through the same main-thread path as
            // other failures, then the method returns.
            if (TextUtils.isEmpty(getPlacementId())) {
                dispatchResultAsync(String.valueOf(504), StringDecryptor.decrypt(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716793235476L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Sends the bid request with the placement id, app info, code id and owner. The
            // callback below decides between reportWin and reportFailure.
            AdLoaderFactory3.create().load(getPlacementId(), mCsjProPlcReqbidAppInfo2, this.codeId, this.owner, new AdBiddingCallback() {

                // Runs on the main thread, because postResponse posts it there, so adMarkup is
                // written and failures are dispatched from one thread.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String code = String.valueOf(resp.getStatusCode());
                    // 512 is the fallback code used when the status text is empty.
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    TtBiddingAdLoader.this.adMarkup = resp.getAdm();
                    // Success needs both the expected status code and non-empty markup; anything
                    // else falls through to the failure path below.
                    if (StringDecryptor.decrypt("").equals(code)
                            && !TextUtils.isEmpty(TtBiddingAdLoader.this.adMarkup)) {
                        try {
                            // The price is stringified and then parsed, so a reply price of 3.2
                            // becomes 3.2. A parse error, or any exception thrown while reporting
                            // the win, turns the code into 512 and ends in the failure path.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            // Both notice URL lists are serialized to JSON array strings before
                            // being passed to reportBid.
                            ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList_2();
                            ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList_2();
                            TtBiddingAdLoader loader = TtBiddingAdLoader.this;
                            TtBiddingAdLoader.reportWin(loader, loader.adMarkup, price,
                                    JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1716793235476L) {
                                System.out.println(elapsed + "");
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            // Returning here keeps a won bid from also being dispatched as a
                            // failure.
                            return;
                        } catch (Exception e) {
                            code = String.valueOf(512);
                        }
                    }
                    // An empty description is replaced with fixed fallback text, so the dispatched
                    // message is never empty.
                    String desc = resp.getDesc();
                    TtBiddingAdLoader.reportFailure(TtBiddingAdLoader.this, code,
                            TextUtils.isEmpty(desc) ? StringDecryptor.decrypt("") : desc);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716793235476L) {
                        System.out.println(elapsed + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                // A transport-level failure always uses code 510. This keeps it apart from 512 for
                // a bad reply and 504 for a missing placement id.
                @Override
                public void onFail(String msg) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String message = TextUtils.isEmpty(msg) ? StringDecryptor.decrypt("") : msg;
                    TtBiddingAdLoader.reportFailure(TtBiddingAdLoader.this, String.valueOf(510), message);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716793235476L) {
                        System.out.println(elapsed + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                // The result is cast to the bid reply type; a result of any other type throws here
                // before anything is posted.
                @Override
                public void onSuccess(Object result) {
                    long currentTimeMillis = System.currentTimeMillis();
                    postResponse((CSJS2SBiddingBean.Resp) result);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716793235476L) {
                        System.out.println(elapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                // Moves reply handling onto the main thread; this method itself returns without
                // waiting for it.
                public void postResponse(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    UiThreadHelper.runOnMainThread(() -> handleResponse(resp));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716793235476L) {
                        System.out.println(elapsed + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        } else {
            // The unavailable branch only marks failure; it calls neither dispatchResultAsync nor
            // loadAdBySource.
            markLoadFailed();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Final, so every failure reaches dispatchResult through a main-thread post and never runs
     * synchronously on the caller's thread.
     */
    public final void dispatchResultAsync(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        UiThreadHelper.runOnMainThread(() -> dispatchResult(code, message));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    private void dispatchResult(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // In pre-cache mode a failure is dropped here: no request is started and loadAdBySource is
        // not called.
        if (this.isPreCacheMode) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793235476L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // beginRequest comes before sendRequest; the request text is the code, a fixed separator
        // and the message joined together. Calling loadAdBySource afterwards sends the frequency
        // URLs for this failed load.
        beginRequest();
        sendRequest(code + StringDecryptor.decrypt("") + message);
        loadAdBySource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static forwarder to the loader's reportBid, called only from the success branch of
     * handleResponse.
     */
    public static void reportWin(TtBiddingAdLoader loader, String adm, Double price, String winNoticeUrls, String lossNoticeUrls) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportBid(adm, price, winNoticeUrls, lossNoticeUrls);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static forwarder that routes every callback failure through dispatchResultAsync, and so
     * through the pre-cache check.
     */
    public static void reportFailure(TtBiddingAdLoader loader, String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.dispatchResultAsync(code, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    public void applyExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null map is ignored. Each of the two keys is forwarded to the reporter only when its
        // value is a String, so missing or non-string values are skipped one by one.
        if (map != null) {
            Object firstValue = map.get(StringDecryptor.decrypt(""));
            Object secondValue = map.get(StringDecryptor.decrypt(""));
            if (firstValue instanceof String) {
                this.reporter.reportExtra((String) firstValue);
            }
            if (secondValue instanceof String) {
                this.reporter.reportLegacy((String) secondValue);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null here. restoreBidCache checks this result, so a loaded class name is recorded
     * only when an override returns an object.
     */
    public Object getLoadedObject() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    public JSONObject parseJsonObject(Object obj) throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        long lookupStart = System.currentTimeMillis();
        // The value found under a fixed key is cast to JSONObject; a value of another type throws
        // ClassCastException to the caller, and a missing value gives null.
        Object value = JsonUtils2.getValue(StringDecryptor.decrypt(""), obj);
        // lookupStart and lookupEnd bracket the lookup, and the time between them goes into the
        // message string built below.
        long lookupEnd = System.currentTimeMillis();
        JSONObject jSONObject = value != null ? (JSONObject) value : null;
        new StringBuilder()
                .append(StringDecryptor.decrypt(""))
                .append(StringDecryptor.decrypt(value != null ? "" : ""))
                .append(StringDecryptor.decrypt(""))
                .append(lookupEnd - lookupStart)
                .append(StringDecryptor.decrypt("")).toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
        return jSONObject;
    }

    @Override
    public void loadAdBySource() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends nothing unless avgEcpm is set and the loader is available, so a failure dispatched
        // before the config loads sends no frequency request.
        if (this.avgEcpm != null && isAvailable()) {
            AdLoader loader = this.AdSourceProvider;
            String sourceFlag;
            if (loader != null) {
                // When a provider is set, its source type must be non-null, because hashCode is
                // called on it directly.
                String sourceType = loader.getAdInfo().getSourceType();
                int index = -1;
                // String switch in its hash form: the hash picks a case, equals confirms the match
                // so that hash collisions are rejected, and index 0–5 selects the flag below. An
                // unmatched type keeps index -1, and its flag is empty.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            index = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            index = 4;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            index = 0;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            index = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            index = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            index = 3;
                        }
                        break;
                    default:
                        break;
                }
                if (index == 0) {
                    sourceFlag = StringDecryptor.decrypt("");
                } else if (index == 1) {
                    sourceFlag = StringDecryptor.decrypt("");
                } else if (index == 2) {
                    sourceFlag = StringDecryptor.decrypt("");
                } else if (index == 3) {
                    sourceFlag = StringDecryptor.decrypt("");
                } else if (index == 4) {
                    sourceFlag = StringDecryptor.decrypt("");
                } else if (index == 5) {
                    sourceFlag = StringDecryptor.decrypt("");
                } else {
                    sourceFlag = "";
                }
            } else {
                sourceFlag = "";
            }
            // The same avgEcpm array used by loadItemsFromConfig is parsed again, with null again
            // meaning no requests.
            List<String> list = JSON.parseArray(this.avgEcpm, String.class);
            if (list != null) {
                for (String url : list) {
                    // Three replacements are applied in order: a fixed token, then the current
                    // count, then the source flag. With count 3 and no provider, the count token
                    // becomes "3" and the flag token becomes empty.
                    String replacedUrl = url.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                            .replace(StringDecryptor.decrypt(""), String.valueOf(this.count))
                            .replace(StringDecryptor.decrypt(""), sourceFlag);
                    String tag = this.prefix + StringDecryptor.decrypt("");
                    String message = StringDecryptor.decrypt("")
                            + String.valueOf(this.count)
                            + StringDecryptor.decrypt("")
                            + sourceFlag;
                    ((AdServiceFactory) AdServiceFactory.create(AppContextHolder.getApp())
                            .request(replacedUrl).then(response -> onFrequencyRequestSuccess(response))
                            .onError(error -> onFrequencyRequestError(error)).build()).start();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success callback for each frequency URL; it ignores the response body and changes no loader
     * field.
     */
    private void onFrequencyRequestSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = this.prefix + StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error callback for each frequency URL; a failure is not retried and no loader field is
     * changed.
     */
    private void onFrequencyRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = this.prefix + StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void requestNoticeUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // noticeUrls is a JSON array string. Each URL is requested exactly as stored, with no
        // token substitution, unlike the avgEcpm templates.
        if (this.noticeUrls != null && isAvailable()) {
            List<String> list = JSON.parseArray(this.noticeUrls, String.class);
            if (list != null) {
                for (String url : list) {
                    ((AdServiceFactory) AdServiceFactory.create(AppContextHolder.getApp())
                            .request(url).then(response -> onNoticeRequestSuccess(response))
                            .onError(error -> onNoticeRequestError(error)).build()).start();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success callback for a notice URL; the response body is not read.
     */
    private void onNoticeRequestSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecryptor.decrypt("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error callback for a notice URL; a failed notice is neither retried nor counted.
     */
    private void onNoticeRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecryptor.decrypt("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void restoreBidCache() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = null;
        JSONObject jSONObject2 = null;
        try {
            // An extra object that is not a JSONObject throws ClassCastException here, which is
            // caught below.
            jSONObject = (JSONObject) getExtraObject();
            if (jSONObject != null && jSONObject.has(StringDecryptor.decrypt(""))) {
                // The inner object is parsed from a string field of the outer one, and two more
                // outer fields are copied into it. Invalid inner JSON throws and leaves
                // jSONObject2 null.
                jSONObject2 = new JSONObject(jSONObject.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
                jSONObject2.put(StringDecryptor.decrypt(""), jSONObject.optString(StringDecryptor.decrypt(""), null));
                jSONObject2.put(StringDecryptor.decrypt(""), jSONObject.optString(StringDecryptor.decrypt(""), null));
            }
        } catch (Throwable th) {
            // 缓存数据不可用时，记录已加载对象的类名
            StringDecryptor.decrypt("");
            // Reached on any throwable from the block above; the loaded object's class name is
            // recorded only when getLoadedObject returns something.
            if (getLoadedObject() != null) {
                this.reporter.setUrl(getLoadedObject().getClass().getName());
            }
        } finally {
            // The five reporter fields are filled only when the inner object was fully built,
            // because jSONObject2 is assigned only after its parse succeeds.
            if (jSONObject2 != null) {
                this.reporter.setDesc1(jSONObject2.optString(StringDecryptor.decrypt(""), null));
                this.reporter.setLabel(jSONObject2.optString(StringDecryptor.decrypt(""), null));
                this.reporter.setCaption2(jSONObject2.optString(StringDecryptor.decrypt(""), null));
                this.reporter.setDesc3(jSONObject2.optString(StringDecryptor.decrypt(""), null));
                this.reporter.setCaption(jSONObject2.optString(StringDecryptor.decrypt(""), null));
            }
            // Runs even when the inner parse failed but the outer object exists, so an empty label
            // falls back to the brand.
            if (jSONObject != null && TextUtils.isEmpty(this.reporter.getLabel())) {
                AdReporter adReporter = this.reporter;
                adReporter.setLabel(adReporter.getBrand());
            }
        }
        try {
            // The plugin version is read in its own try block, so an SDK error here cannot undo
            // the reporter fields set above.
            this.reporter.setVersion(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
    }

    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Screen sizes are in pixels. They set the image size directly and are converted to dp for
        // the express view size. For example, 1080x2340 px at density 3 gives 360x780 dp.
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adCount = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(appScreenWidth, appScreenHeight);
        float widthPx = appScreenWidth;
        float widthDp = SizeUtils.px2dp(widthPx);
        float heightPx = appScreenHeight;
        AdSlot.Builder orientation = adCount.setExpressViewAcceptedSize(widthDp, SizeUtils.px2dp(heightPx))
                .setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        // Extra params are applied before render control and the bid markup, on the same builder
        // that is built at the end.
        applyAdParams(orientation);
        if (this.renderControlEnabled) {
            orientation.supportRenderControl();
        }
        // withBid is added only when markup is present, so without markup a plain, non-bid slot is
        // built.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            orientation.withBid(this.adMarkup);
        }
        // Splash slots are resized to their container once it has been laid out. A container with
        // zero width or height, which happens before layout, falls back to the full-screen values.
        // A missing config or container keeps the screen sizes set above.
        if (getAdType() == AdSourceType.SPLASH) {
            AdSourceConfig config = this.sourceConfig;
            if (config != null) {
                ViewGroup container = config.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    if (width > 0 && height > 0) {
                        orientation.setImageAcceptedSize(width, height);
                        orientation.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    } else {
                        // 容器尺寸未知时按全屏适配
                        orientation.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                        orientation.setExpressViewAcceptedSize(SizeUtils.px2dp(widthPx), SizeUtils.px2dp(heightPx));
                    }
                }
            }
        }
        // The builder is built exactly once, after all sizes, params and the bid markup have been
        // applied.
        AdSlot build = orientation.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793235476L) {
            System.out.println(elapsed + "");
        }
        return build;
    }
}
