/*
 * A singleton client, built on BaseVolleyHelper, that asks for ad bids in one of two ways and
 * reports both through a BidCallback typed to the same Resp protobuf message. requestBidding sends
 * a protobuf Req through ProtoRequest and forwards the parsed Resp. requestOriginBidding POSTs a
 * JSON body through a Volley queue and copies the JSON reply field by field into a Resp it builds
 * itself. requestBidAuto picks between the two using the preload flag from AdConfigManager. The
 * single instance is created by the nested holder class with the application object from
 * AppInitHelper.
 */
package unnamed;

import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingClient extends BaseVolleyHelper {

    /**
     * The instance is created when SingletonHolder is first initialised. JVM class initialisation
     * runs once and is thread-safe, so every caller gets the same lazily built client.
     */
    public static KuaiShouBiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBiddingClient instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793239631L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // This is the same value requestBidding passes first to concatWithTimestamp when it builds
        // its bid parameters.
        String baseUrl = ReportParamsUtils.getSceneNetModeBrandKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793239631L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return baseUrl;
    }

    @Override
    public String getBaseHost() {
        long startTime = System.currentTimeMillis();
        String baseHost = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793239631L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return baseHost;
    }

    /**
     * The application object is handed to BaseVolleyHelper. The context that requestBidding reads
     * is a field inherited from that base class, since this class declares none.
     */
    public KuaiShouBiddingClient() {
        super(AppInitHelper.getApp());
    }

    /**
     * Holds the single client in a static final field, so building it waits until this class is
     * first touched.
     */
    public static class SingletonHolder{

        public static final KuaiShouBiddingClient INSTANCE = new KuaiShouBiddingClient();

        public static KuaiShouBiddingClient getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBiddingClient instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793239631L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return instance;
        }

    }

    /**
     * Sends a protobuf bid request for one placement and reports the outcome asynchronously.
     * Success passes the Resp through unchanged, and failure passes only the error's message.
     * Exceptions raised while building the request are not caught here, so they reach the caller
     * instead of the callback.
     */
    public final void requestBidding(String openAdSDKToken, String posId, BidCallback<KuaiShouS2SBiddingBean.Resp> callback){
        long startTime = System.currentTimeMillis();

        // Passing Resp's default instance fixes the message type that the reply is parsed into.
        ProtoRequest.create(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setPayload(KuaiShouS2SBiddingBean.Req.newBuilder()
                    .setSdkToken(StringUtils.nullToEmpty(openAdSDKToken))
                    .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                        .setPosId(Long.parseLong(posId))
                        .build())
                    .build())
                .setBidParams(ReportParamsUtils.concatWithTimestamp(
                        ReportParamsUtils.getSceneNetModeBrandKey(),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                ))
                .buildBody(1)
                .setOnSuccess(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // JsonFormat.printToString walks the whole response, and that only happens
                    // when WindowStateHolder.getFlag() is true.
                    if (WindowStateHolder.getFlag()) {
                        String logHeader = StringDecoder.decode("");
                        String logBody = StringDecoder.decode("") + JsonFormat.printToString(resp);
                    }
                    callback.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716793239631L) {
                        System.out.println(callbackElapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                })
                .setOnError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // getMessage() can be null for an error built without a message, so onFail may
                    // receive null.
                    callback.onFail(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716793239631L) {
                        System.out.println(callbackElapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                })
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793239631L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends the bid request as a JSON POST and turns the JSON reply into a Resp, so callers get
     * the same type as from requestBidding. All setup runs inside a try, so a failure while
     * building the body or enqueuing goes to callback.onFail instead of propagating. The callback
     * fires later, from Volley's listeners, after this method has returned.
     */
    public final void requestOriginBidding(String openAdSDKToken, String posId, String configKey, String uid, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode("");
        int loopCount = 0;
        try {

            JSONObject params = new JSONObject();
            // On Android, JSONObject.put with a null value removes the key, so a null configKey,
            // uid or token is simply left out of the body.
            params.put(StringDecoder.decode(""), configKey);
            params.put(StringDecoder.decode(""), uid);
            params.put(StringDecoder.decode(""), openAdSDKToken);
            JSONArray impArray = new JSONArray();
            JSONObject impObject = new JSONObject();
            // Unlike requestBidding, posId is sent as the raw string and never parsed, so a
            // non-numeric id does not fail here.
            impObject.put(StringDecoder.decode(""), posId);
            impObject.put(StringDecoder.decode(""), 1);
            // Index 0 on an empty array has the same effect as appending, so the array holds
            // exactly one impression object.
            impArray.put(0, impObject);
            params.put(StringDecoder.decode(""), impArray);

            StringDecoder.decode("");
            StringDecoder.decode("");
            String logS2sUrl = StringDecoder.decode("");
            String logUrl = StringDecoder.decode("") + url;
            String logReqArgs = StringDecoder.decode("");
            String logParams = StringDecoder.decode("") + params.toString();
            String logHeader = StringDecoder.decode("");
            String logHeaderArgs = StringDecoder.decode("");


            // The params object becomes the POST body. The two lambdas below are Volley's success
            // and error listeners.
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    params,
                    response -> {
                        long callbackStart = System.currentTimeMillis();

                        String logResponse = StringDecoder.decode("");
                        String logResArgs = StringDecoder.decode("");
                        StringDecoder.decode("");
                        String logResUrl = StringDecoder.decode("") + url;
                        String logResParams = StringDecoder.decode("");
                        String logResBody = StringDecoder.decode("") + response.toString();
                        String logResHeader = StringDecoder.decode("");
                        String logResHeaderArgs = StringDecoder.decode("");


                        // Each missing numeric field falls back to -1 and each missing string
                        // field to "", so a sparse reply still builds a complete message.
                        long result;
                        String errorMsg;
                        long llsid;

                        try {
                            result = response.optLong(StringDecoder.decode(""), -1L);
                            errorMsg = response.optString(StringDecoder.decode(""), "");
                            llsid = response.optLong(StringDecoder.decode(""), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder originResponse = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(""), ""))
                                    .setCookie(response.optString(StringDecoder.decode(""), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(""), ""))
                                    .setExtra(response.optString(StringDecoder.decode(""), ""));
                            // optJSONArray returns null when the key is absent or not an array,
                            // and optJSONObject returns null for entries that are not objects.
                            // Both cases are skipped, so the bid list may end up shorter than the
                            // array or empty.
                            JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(""));
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    if (object != null) {
                                        long creativeId = object.optLong(StringDecoder.decode(""), -1L);
                                        // The value read here is stored with setEcpm, and the next
                                        // one goes to setBidEcpm. Both default to 0 when absent.
                                        long extectReward = object.optLong(StringDecoder.decode(""), 0);
                                        long bidEcpm = object.optLong(StringDecoder.decode(""), 0);
                                        String winNoticeUrl = object.optString(StringDecoder.decode(""), "");
                                        String lossNoticeUrl = object.optString(StringDecoder.decode(""), "");
                                        originResponse.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                        .setCreativeId(creativeId)
                                                        .setEcpm(extectReward)
                                                        .setBidEcpm(bidEcpm)
                                                        .setWinNoticeUrl(winNoticeUrl)
                                                        .setLossNoticeUrl(lossNoticeUrl)
                                                .build());
                                    }
                                }
                            }
                            KuaiShouS2SBiddingBean.Resp.Builder resp = KuaiShouS2SBiddingBean.Resp.newBuilder();
                            // The request id is llsid written as a decimal string. For example,
                            // 987 gives "987", and a reply without llsid gives "-1".
                            resp.setRequestId("" + llsid)
                                    .setKsOriginResponse(originResponse.build());
                            // onSuccess runs inside the try, so an exception thrown by the
                            // callback itself is caught below and also reported through onFail.
                            callback.onSuccess(resp.build());

                        } catch (Exception e) {
                            // Parsing failures and callback exceptions both end up here, and
                            // getMessage() may be null.
                            callback.onFail(e.getMessage());
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716793239631L) {
                            System.out.println(callbackElapsed + "");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    },
                    error -> {
                        long callbackStart = System.currentTimeMillis();
                        // This decoded default is kept only when Volley passes a null error.
                        // Otherwise it is replaced by error.getMessage(), which can itself be
                        // null.
                        String errorMessage = StringDecoder.decode("");
                        if (error != null) {
                            errorMessage = error.getMessage();
                        }
                        String logErrUrl = StringDecoder.decode("");
                        String logErrArgs = StringDecoder.decode("");
                        String logErrKey = StringDecoder.decode("");
                        String logErrReqUrl = StringDecoder.decode("") + url;
                        String logErrBody = StringDecoder.decode("");
                        String logErrMsg = StringDecoder.decode("") + errorMessage;
                        String logErrHeader = StringDecoder.decode("");
                        String logErrHeaderArgs = StringDecoder.decode("");
                        callback.onFail(errorMessage);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716793239631L) {
                            System.out.println(callbackElapsed + "");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
            );

            // The queue is obtained from ParamsProvider with the application object. add only
            // enqueues the request, so the network call and both listeners run after this method
            // returns.
            RequestQueue queue = ParamsProvider.getRequestQueue(AppInitHelper.getApp());
            queue.add(request);
        } catch (Exception e) {
            // Catches JSONException from put and anything else thrown before the request is
            // queued, so the caller only ever hears about failures through the callback.
            callback.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793239631L) {
            System.out.println(elapsed + "");
        }
        for (; loopCount < 10; loopCount++) {}
    }

    /**
     * When preload is enabled, the JSON path is used with the config key from AdConfigManager.
     * Otherwise the protobuf path is used and uid is ignored. Both paths reply with a Resp through
     * the same callback.
     */
    public final void requestBidAuto(String openAdSDKToken, String posId, String uid, BidCallback<KuaiShouS2SBiddingBean.Resp> callback){
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isPreloadEnabled()) {
            requestOriginBidding(openAdSDKToken, posId, AdConfigManager.getInstance().getConfigKey(), uid, callback);
        } else {
            requestBidding(openAdSDKToken, posId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793239631L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
