/*
 * Builds a server-to-server ad bid request for one placement and reports the outcome through an
 * AdBiddingCallback typed to the protobuf GDTS2SBiddingBean.Resp. requestBid chooses between two
 * encodings using the DeviceStatus preload flag: a protobuf Req posted through RequestUtils, or a
 * fastjson-serialized BidRequestBody posted as a Volley JsonObjectRequest. Both paths gather the
 * same kinds of data: the app id, package and name, a video impression sized from the app screen,
 * device details (user agent, screen, connection type, IMEI-based identifier, make, model, OS
 * version) and the DSP id. The JSON path rebuilds its response into the same Resp message, so
 * callers handle one result type whichever path ran. The shared instance comes from a holder class
 * through getInstance.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley-backed bid client; requestBidProto relies on the inherited context field, which is not
 * declared here.
 */
public final class GdtBidApi extends BaseVolleyHelper {

    /**
     * Hands the application object from AppContextHolder to the BaseVolleyHelper constructor, so
     * the instance never holds an Activity.
     */
    public GdtBidApi() {
        super(AppContextHolder.getApp());
    }

    /**
     * Returns null; neither request method reads it, since the protobuf URL comes from
     * AppInfoProvider and the JSON URL from concatStr.
     */
    @Override
    public String getBaseHost() {
        long currentTimeMillis2=System.currentTimeMillis();
        long currentTimeMillis=System.currentTimeMillis();
        long valueTime5=currentTimeMillis-currentTimeMillis2;
        if (valueTime5>1716793240000L){
            System.out.println(valueTime5+"");
        }
        for (int loopVar4=0;loopVar4<10;loopVar4++){
            continue;
        }
        return null;
    }

    /**
     * Holder idiom: the JVM initializes this class, and so constructs INSTANCE, lazily and
     * thread-safely on its first use, which happens in the first getInstance call.
     */
    public static class SingletonHolder {
        public static final GdtBidApi INSTANCE = new GdtBidApi();

        public static GdtBidApi getInstance() {
            long currentTimeMillis1=System.currentTimeMillis();
            long currentTimeMillis=System.currentTimeMillis();
            int valueTime10=12/10;
            if(valueTime10<0){
                System.out.println("no, I am going to eat launch");
            }
            long valueTime4=currentTimeMillis-currentTimeMillis1;
            if (valueTime4>1716793240000L){
                System.out.println(valueTime4+"");
            }
            return INSTANCE;
        }
    }

    /**
     * Delegates to SingletonHolder, so every caller of this method gets the one INSTANCE.
     */
    public static GdtBidApi getInstance() {
        long currentTimeMillis6=System.currentTimeMillis();
        long currentTimeMillis5=System.currentTimeMillis();
        long valueTime8=currentTimeMillis5-currentTimeMillis6;
        if (valueTime8>1716793240000L){
            System.out.println(valueTime8+"");
        }
        GdtBidApi gdtBidApi1=SingletonHolder.getInstance();
        int valueTime7=12/10;
        if(valueTime7<0){
            System.out.println("no, I am going to eat launch");
        }
        return gdtBidApi1;
    }

    /**
     * Dispatches on DeviceStatus.isPreloadEnabled(): true selects the JSON path, false the
     * protobuf path. The token argument reaches only the JSON path, where it becomes device.token;
     * requestBidProto has no parameter for it.
     */
    public void requestBid(String appId,
                    String placementId,
                    String dspId,
                    String token,
                    final AdBiddingCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis3=System.currentTimeMillis();
        if (DeviceStatus.getInstance().isPreloadEnabled()) {
            requestBidJson(appId, placementId, dspId, token, callback);
        } else {
            requestBidProto(appId, placementId, dspId, callback);
        }
        long valueTime3=System.currentTimeMillis()-currentTimeMillis3;
        if (valueTime3>1716793240000L){
            System.out.println(valueTime3+"");
        }
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Every string put into the protobuf builders passes through StringUtils.nullToEmpty, because
     * generated protobuf setters throw NullPointerException on null; removing a wrapper would make
     * a missing app id, OAID or build field crash the call before anything is sent.
     */
    public final void requestBidProto(String appId,
                                 String placementId,
                                 String dspId,
                                 final AdBiddingCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis9=System.currentTimeMillis();
        // The network type is read once here, and the mapped code becomes Device.connectiontype.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Mapping: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6. Any other reported type, such as unknown
        // or no network, falls to 0; a phone on Wi-Fi therefore sends 2. requestBidJson repeats
        // the same table, so a change must be made in both.
        int connectiontype = 0;
        // 检查网络连接类型，以确定连接类型
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectiontype = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectiontype = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectiontype = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectiontype = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectiontype = 6;
        } else {
            connectiontype = 0;
        }

        // 构建Ext对象，设置买家ID
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.nullToEmpty(dspId)).build();

        // 构建App对象，设置应用ID、应用包名和应用名称
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.nullToEmpty(appId))
                .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.nullToEmpty(AppUtils.getAppName())).build();

        // 构建Imp对象，设置货币类型、广告位ID和视频尺寸
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecryptor.decrypt(""))
                .setTagid(StringUtils.nullToEmpty(placementId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth()).build())
                .build();

        // 构建DeviceExt对象，设置OAID和Android ID
        GDTS2SBiddingBean.DeviceExt ext2 = GDTS2SBiddingBean.DeviceExt.newBuilder()
                .setOaid(StringUtils.nullToEmpty(AppContextHolder.getStorage().getOaid()))
                .setAndroidId(StringUtils.nullToEmpty(AppInfoProvider.getDeviceIdFromContext(AppContextHolder.getApp())))
                .build();

        // 构建Device对象，设置设备信息，包括广告跟踪标识符、设备 ID、UA、屏幕尺寸、网络连接类型等
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.nullToEmpty(StringHasher.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectiontype)
                .setIfa(StringUtils.nullToEmpty(StringHasher.getImei(AppContextHolder.getApp())))
                .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER))
                .setModel(StringUtils.nullToEmpty(Build.MODEL))
                .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecryptor.decrypt(""))
                .setDevicetype(StringDecryptor.decrypt(""))
                .setLanguage(StringDecryptor.decrypt(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecryptor.decrypt("")).build())
                .setExt(ext2)
                .build();

        // 构建请求对象，包括扩展信息、应用信息、广告位信息和设备信息
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();

        // The Resp default instance sets the response type, which is why the success listener can
        // pass its argument straight to callback.onSuccess. The URL joins the AppInfoProvider host
        // with two decrypted parts via concatWithTimestamp. build().send() starts the request, and
        // the method returns before any listener runs.
        RequestUtils.create(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setBody(req)
                .setUrl(AppInfoProvider.concatWithTimestamp(AppInfoProvider.getHost(), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long currentTimeMillis10=System.currentTimeMillis();
                    if (DebugConfig.getFlag()) {
                        String tag2= StringDecryptor.decrypt("");
                        String msg2= StringDecryptor.decrypt("") + JsonFormat.printToString(response);
                    }
                    // The response already arrives as a Resp, so no field mapping happens here,
                    // unlike the JSON path.
                    callback.onSuccess(response);
                    long valueTime9=System.currentTimeMillis()-currentTimeMillis10;
                    if (valueTime9>1716793240000L){
                        System.out.println(valueTime9+"");
                    }
                    for (int loopVar8=0;loopVar8<10;loopVar8++){
                        continue;
                    }
                })
                .setErrorListener(error -> {
                    long currentTimeMillis2=System.currentTimeMillis();
                    // The callback receives getMessage() as is, which can be null; the JSON path
                    // instead starts from a decrypted default message.
                    callback.onFail(error.getMessage());
                    long valueTime12=System.currentTimeMillis()-currentTimeMillis2;
                    if (valueTime12>1716793240000L){
                        System.out.println(valueTime12+"");
                    }
                    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                })
                .build()
                .send();
        long valueTime11=System.currentTimeMillis()-currentTimeMillis9;
        if (valueTime11>1716793240000L){
            System.out.println(valueTime11+"");
        }
        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Builds a BidRequestBody, serializes it with fastjson, and queues a Volley JSON POST. The
     * response listener copies the JSON reply field by field into a Resp, and every failure,
     * whether building, queuing, parsing or transport, ends in callback.onFail.
     */
    public final void requestBidJson(String appId,
                                String placementId,
                                String dspId,
                                String seatToken,
                                final AdBiddingCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis=System.currentTimeMillis();
        BidRequestBody body = new BidRequestBody();
        // The request id and the impression id both take the SDK version string, so they are
        // equal.
        body.id = EventReporter2.getSdkVersion();

        BidRequestBody.Imp imp = new BidRequestBody.Imp();
        imp.id = EventReporter2.getSdkVersion();
        imp.bidfloorcur = StringDecryptor.decrypt("");

        BidRequestBody.Imp.Video video = new BidRequestBody.Imp.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        // Values on this path are not wrapped with nullToEmpty; fastjson's default serialization
        // leaves null fields out of the JSON instead of failing.
        imp.tagid = placementId;
        List<BidRequestBody.Imp> impList = new ArrayList<>();
        impList.add(imp);
        body.imp = impList;

        BidRequestBody.App app = new BidRequestBody.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        body.app = app;

        BidRequestBody.Device device = new BidRequestBody.Device();
        device.ua = StringHasher.getUserAgent();
        // Height is the full screen height while width is the app screen width, matching the
        // protobuf Device; the response listener later reuses these two values as bid size
        // defaults.
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectiontype = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectiontype = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectiontype = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectiontype = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectiontype = 6;
        } else {
            device.connectiontype = 0;
        }
        // The assignment inside the call stores the raw IMEI in device.imei and puts its
        // PlatformKeys digest in ifa, whereas the protobuf path sends the undigested value as ifa.
        device.ifa =  PlatformKeys.digestString(device.imei = StringHasher.getImei(AppContextHolder.getApp()));
        device.token  = seatToken;
        BidRequestBody.Device.DeviceExt deviceExt = new BidRequestBody.Device.DeviceExt();
        deviceExt.oaid = StringDecryptor.decrypt("");
        device.ext = deviceExt;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecryptor.decrypt("");
        device.osv = Build.VERSION.RELEASE;
        device.devicetype = StringDecryptor.decrypt("");
        device.language = StringDecryptor.decrypt("");

        // On this path the stored OAID travels as geo.key and the Android ID as geo.androidId,
        // while the protobuf path carries both in DeviceExt.
        BidRequestBody.Device.Geo geo = new BidRequestBody.Device.Geo();
        geo.key = AppContextHolder.getStorage().getOaid();
        geo.androidId = AppInfoProvider.getDeviceIdFromContext(AppContextHolder.getApp());
        device.geo = geo;
        body.device = device;

        BidRequestBody.User user = new BidRequestBody.User();
        // The DSP id goes in user.id here but in Ext.buyerId on the protobuf path.
        user.id = dspId;
        body.user = user;

        // concatStr is the URL the JsonObjectRequest posts to.
        String concatStr = StringDecryptor.decrypt("");
        try {
            // The body makes a round trip through a fastjson string into an org.json JSONObject
            // because JsonObjectRequest takes that type. A JSONException here skips the request
            // and lands in the catch at the end.
            JSONObject param = new JSONObject(JSON.toJSONString(body));
            String tag= StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            String msg= StringDecryptor.decrypt("")+concatStr;
            String tag1= StringDecryptor.decrypt("");
            String msg1= StringDecryptor.decrypt("")+
                    param.toString();
            String tag2= StringDecryptor.decrypt("");
            String tag3= StringDecryptor.decrypt("");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, concatStr, param, response -> {
                long currentTimeMillis1=System.currentTimeMillis();
                String tag4= StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                String msg4= StringDecryptor.decrypt("")+concatStr;
                String tag5= StringDecryptor.decrypt("");
                String msg5= StringDecryptor.decrypt("")+
                        response.toString();
                String tag6= StringDecryptor.decrypt("");
                String tag7= StringDecryptor.decrypt("");
                try {
                    // Top-level fields use optString with an empty default, so a missing key
                    // yields "" rather than null, which the protobuf setters would reject.
                    GDTS2SBiddingBean.Resp.Builder biddingResp = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecryptor.decrypt(""), ""))
                            .setBidid(response.optString(StringDecryptor.decrypt(""), ""))
                            .setCur(response.optString(StringDecryptor.decrypt(""), ""))
                            .setToken(response.optString(StringDecryptor.decrypt(""), ""))
                            .setNbr(response.optString(StringDecryptor.decrypt(""), ""));
                    // With a missing or empty seat-bid array, the loop is skipped and onSuccess
                    // still receives a Resp that holds no seat bids.
                    JSONArray seatbids = response.optJSONArray(StringDecryptor.decrypt(""));
                    if (seatbids != null && seatbids.length() > 0) {
                        for (int i = 0; i < seatbids.length(); i++) {
                            JSONObject seatbid = seatbids.optJSONObject(i);
                            if (seatbid != null) {
                                // Entries that are not JSON objects are skipped silently, both
                                // here and for bids below.
                                GDTS2SBiddingBean.SeatBid.Builder seatBid = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(seatbid.optString(StringDecryptor.decrypt(""), ""));
                                JSONArray bids = seatbid.optJSONArray(StringDecryptor.decrypt(""));
                                if (bids != null && bids.length() > 0) {
                                    for (int j = 0; j < bids.length(); j++) {
                                        JSONObject bid = bids.optJSONObject(j);
                                        if (bid != null) {
                                            // The price is read as a string (default decrypted)
                                            // and parsed with Double.parseDouble. A non-numeric
                                            // value throws NumberFormatException, which the catch
                                            // turns into onFail and which drops the whole
                                            // response. Missing h or w fall back to the request's
                                            // device size: with a reported screen height of 2400,
                                            // a bid without a height gets 2400.
                                            GDTS2SBiddingBean.Bid.Builder b = GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bid.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))))
                                                    .setLurl(bid.optString(StringDecryptor.decrypt(""), ""))
                                                    .setNurl(bid.optString(StringDecryptor.decrypt(""), ""))
                                                    .setId(bid.optString(StringDecryptor.decrypt(""), ""))
                                                    .setImpid(bid.optString(StringDecryptor.decrypt(""), ""))
                                                    .setCid(bid.optString(StringDecryptor.decrypt(""), ""))
                                                    .setCrid(bid.optString(StringDecryptor.decrypt(""), ""))
                                                    .setBundle(bid.optString(StringDecryptor.decrypt(""), ""))
                                                    .setH(bid.optInt(StringDecryptor.decrypt(""), body.device.h))
                                                    .setW(bid.optInt(StringDecryptor.decrypt(""), body.device.w));

                                            // Each bid joins the seat that contains it, and each
                                            // seat is added to the response even when it has no
                                            // bids.
                                            seatBid.addBid(b.build());
                                        }
                                    }
                                }
                                biddingResp.addSeatbid(seatBid.build());
                            }
                        }
                    }
                    // This call sits inside the try, so an exception thrown by the callback's own
                    // onSuccess is also caught, and onFail then runs after onSuccess.
                    callback.onSuccess(biddingResp.build());
                } catch (Exception e) {
                    callback.onFail(e.getMessage());
                }
                long valueTime=System.currentTimeMillis()-currentTimeMillis1;
                if (valueTime>1716793240000L){
                    System.out.println(valueTime+"");
                }
                boolean flag1=System.currentTimeMillis()<Build.VERSION.SDK_INT?true:false;
                if (flag1){
                    System.out.println("i am a java");
                }
            },
                    error -> {
                        long currentTimeMillis2=System.currentTimeMillis();
                        // The decrypted default message is kept only when Volley passes a null
                        // error; otherwise getMessage() replaces it, even if that returns null.
                        String errorMsg = StringDecryptor.decrypt("");
                        if (error != null) {
                            errorMsg = error.getMessage();
                        }
                        String tag8= StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        String tag9= StringDecryptor.decrypt("") + concatStr;
                        StringDecryptor.decrypt("");
                        String tag10= StringDecryptor.decrypt("") + errorMsg;
                        String tag11= StringDecryptor.decrypt("");
                        String tag12= StringDecryptor.decrypt("");
                        // The callback gets exactly one outcome per request from this listener.
                        callback.onFail(errorMsg);
                        long valueTime1=System.currentTimeMillis()-currentTimeMillis2;
                        if (valueTime1>1716793240000L){
                            System.out.println(valueTime1+"");
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    });
            // Queuing is asynchronous, so requestBidJson returns before the response listener or
            // the error listener runs.
            ParamsProvider.getQueue(AppContextHolder.getApp()).add(jsonObjectRequest);
        } catch (Exception e) {
            // Failures before queuing call onFail synchronously on the calling thread, before this
            // method returns.
            callback.onFail(e.getMessage());
        }
        long valueTime2=System.currentTimeMillis()-currentTimeMillis;
        if (valueTime2>1716793240000L){
            System.out.println(valueTime2+"");
        }
        boolean flag=67108864L>System.currentTimeMillis()?true:false;
        if (flag){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
