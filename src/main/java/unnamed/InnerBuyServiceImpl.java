/*
 * Implements in-app buying on top of an ApiClient. It creates orders and hands the server's reply
 * to a PayOrderListener, which starts WeChat or Alipay payment. It also queries order history,
 * commodity lists and order status, binds a phone, starts an Alipay subscription and returns a
 * global user. Server calls return at once, and results reach the caller only through the given
 * ResultCallback4 or OrderErrorCallback. The numeric user id, phone, last refresh time and a
 * signature are kept in fields and in one MMKV store, and the constructor reads them back. The
 * string userId from setUserId goes out with order, history and subscription requests, so it
 * should be set before those calls.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IInnerBuyService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;
import com.cyridor.yun.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyServiceImpl implements FunctionInnerBuy, IInnerBuyService {
    public Application application;
    /**
     * Every network request of this class goes through api, which is built from the application in
     * the constructor.
     */
    public ApiClient api;
    /**
     * Caller-supplied id sent with order, history and subscription requests; it stays null until
     * setUserId is called.
     */
    public String userId;
    /**
     * Name of the MMKV store that updateUserId writes to and clearCache wipes; the keys below name
     * entries in it.
     */
    public static final String cacheName = StringDecoder.decode("");
    public static final String userIdKey = StringDecoder.decode("");
    public static final String loginKey = StringDecoder.decode("");
    public static final String phoneKey = StringDecoder.decode("");
    public static final String signatureKey = StringDecoder.decode("");
    /**
     * Server-assigned id. A value above 0 lets getGlobalUser answer from memory without a request.
     */
    public long userNumericId;
    /**
     * Millisecond time of the last successful user fetch. A value of 0 means no fetch yet, and
     * getGlobalUser then skips its time check.
     */
    public long lastRefreshTime;
    /**
     * Bound phone number. When it is not empty, bindPhoneToGlobalUser compares against it instead
     * of calling the server.
     */
    public String phone;
    /**
     * Signature saved with the cached user. getGlobalUser compares it with a freshly built one and
     * drops the cache when they differ. It is read only here, so later writes to the store do not
     * change this field until a new instance is made.
     */
    public String storedSignature;

    public InnerBuyServiceImpl(Application application){
        this.application = application;
        this.api = new ApiClient(application);
        // Restores cached state. The id defaults to 0 and the phone to an empty string when
        // absent, so a fresh store gives userNumericId 0 and getGlobalUser must fetch. The
        // signature read has no default, so it may be null; TextUtils.isEmpty treats null as
        // empty, which skips the signature check.
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(""));
        userNumericId = mmkv.decodeLong(StringDecoder.decode(""), 0);
        lastRefreshTime = mmkv.decodeLong(StringDecoder.decode(""));
        phone = mmkv.decodeString(StringDecoder.decode(""), "");
        storedSignature = mmkv.decodeString(StringDecoder.decode(""));
    }

    /** The module's start: the app hands it its Application when it is made. */
    @Override
    public void init(Application application) {
    }

    /**
     * Creates an order and leads into payment. A type other than 0, 1 or 2 reports error -1 and
     * sends nothing. The server's reply goes to a PayOrderListener, which starts the SDK payment,
     * while request failures go straight to errorCallback through ApiError.fromError. The method
     * returns before any result arrives.
     */
    @Override
    public void orderWithCommodity(Activity activity, int commodityType, OrderConfig orderConfig, ResultCallback4<OrderResult> resultCallback, OrderErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        if(commodityType != 0 && commodityType != 1 && commodityType != 2){
            errorCallback.onError(new ApiError( -1, StringDecoder.decode("")));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793237045L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Type 0 is treated as 1, so both reach the WeChat branch of PayOrderListener. Example:
        // commodityType 0 becomes 1, createOrder sends 1, and IWeChatService.pay is called.
        if(commodityType == 0){
            commodityType = 1;
        }
        // The listener gets the normalized type, which it uses to pick the payment SDK and which
        // is also reported in the tracked payment events.
        api.createOrder(userId, orderConfig.getCommodityID(), orderConfig.getCommodityNum(), commodityType, new PayOrderListener(this, errorCallback, commodityType, resultCallback,activity), error -> {
            long callStart = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromError(error));
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716793237045L) {
                System.out.println(callElapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Shortcut that uses the current top activity and type 1, so payment goes through WeChat. The
     * WeChat branch passes the Application rather than the activity to the payment service.
     */
    @Override
    public void orderWithCommodity(OrderConfig orderConfig, ResultCallback4<OrderResult> resultCallback, OrderErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        orderWithCommodity(ActivityUtils.getTopActivity(),1,orderConfig,resultCallback,errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Only stores the id. Requests already sent keep the value they read when they were made.
     */
    @Override
    public void setUserId(String userId) {
        long start = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the id from setUserId, or null if it was never called.
     */
    public String getUserId() {
        long start = System.currentTimeMillis();
        String result = userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Fetches the order history for the current userId. A successful reply still reports error -1
     * when it has no JSON array under the decoded key. Failed requests are turned into an ApiError
     * through ApiError.fromError.
     */
    public void queryOrderHistoryList(ResultCallback4<JSONArray> resultCallback, OrderErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        api.queryOrderHistory(userId, response -> {
            long callStart = System.currentTimeMillis();
            JSONArray data = response.optJSONArray(StringDecoder.decode(""));
            // optJSONArray gives null when the key is missing or holds no array. That null is the
            // case reported as error -1 rather than as an empty result.
            if(data != null){
                resultCallback.onResult(data);
            } else {
                errorCallback.onError(new ApiError( -1, StringDecoder.decode("")));
            }
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716793237045L) {
                System.out.println(callElapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }, volleyError -> {
            long callStart = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromError(volleyError));
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716793237045L) {
                System.out.println(callElapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same as the kind overload, with a null kind passed on to ApiClient.queryCommodityList.
     */
    @Override
    public void queryCommodityList(ResultCallback4<JSONArray> resultCallback, OrderErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        queryCommodityList(null, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void queryCommodityList(String kind, ResultCallback4<JSONArray> resultCallback, OrderErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // kind goes to ApiClient unchanged. Replies are handled as in queryOrderHistoryList: an
        // array goes to the result callback, a missing array gives error -1, and a failed request
        // gives ApiError.fromError.
        api.queryCommodityList(kind, response -> {
            long callStart = System.currentTimeMillis();
            JSONArray data = response.optJSONArray(StringDecoder.decode(""));
            if(data != null){
                resultCallback.onResult(data);
            } else {
                errorCallback.onError(new ApiError( -1, StringDecoder.decode("")));
            }
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716793237045L) {
                System.out.println(callElapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }, error -> {
            long callStart = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromError(error));
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716793237045L) {
                System.out.println(callElapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Binds a phone to the global user, deciding two cases before any request: an empty number and
     * an already bound number.
     */
    @Override
    public void bindPhoneToGlobalUser(String phone, ResultCallback4<String> resultCallback, OrderErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // A null or empty phone reports error -1. Only this branch checks errorCallback for null;
        // every other path here calls it directly.
        if(TextUtils.isEmpty(phone)) {
            if(errorCallback != null) {
                errorCallback.onError(new ApiError( -1, StringDecoder.decode("")));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793237045L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // With a number already held in memory, no request is made. The same number reports
        // success, and a different one reports code 2, the same code the server uses in its own
        // case 2. Example: bound "A", asked to bind "B", gives error 2.
        if(!TextUtils.isEmpty(this.phone)) {
            if(this.phone.equals(phone)) {
                resultCallback.onResult(StringDecoder.decode(""));
            } else {
                errorCallback.onError(new ApiError( 2, StringDecoder.decode("")));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793237045L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // The server is asked only when no phone is bound yet.
        api.bindPhone(phone, new Response.Listener(){
            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237045L) {
                    System.out.println(elapsed + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Maps the server's int result code to a caller outcome. optInt gives 0 when the code
            // is missing, which falls to the default branch and reports code 0.
            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                int ret = response.optInt(StringDecoder.decode(""));
                switch (ret){
                    // Code 1 is success. The phone goes into the field and MMKV before the result
                    // callback, so a repeat call takes the in-memory branch above.
                    case 1:
                        InnerBuyServiceImpl.setPhone(InnerBuyServiceImpl.this, phone);
                        MmkvProvider.getMmkv(StringDecoder.decode("")).encode(StringDecoder.decode(""), phone);
                        resultCallback.onResult(StringDecoder.decode(""));
                        break;
                    // Server codes 2 and 3 reach the caller with the same numbers.
                    case 2:
                        errorCallback.onError(new ApiError( 2, StringDecoder.decode("")));
                        break;
                    case 3:
                        errorCallback.onError(new ApiError( 3, StringDecoder.decode("")));
                        break;
                    default:
                        errorCallback.onError(new ApiError( 0, StringDecoder.decode("")));
                        break;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237045L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                // A failed request is reported as code 500 with the Volley message. Other methods
                // here use ApiError.fromError instead.
                errorCallback.onError(new ApiError( 500, error.getMessage()));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237045L) {
                    System.out.println(elapsed + "");
                }
                for (int i = 0; i < 10; i++) {}
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Looks up one order's status. The reply text is mapped by fastjson onto OrderStatus and
     * passed to the result callback.
     */
    @Override
    public void queryOrderStatus(String orderId, ResultCallback4<OrderStatus> resultCallback, OrderErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        api.queryOrderStatus(orderId, new Response.Listener(){
            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237044L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                // A null parse result reports error -1 instead of passing null on.
                if(status != null){
                    resultCallback.onResult(status);
                } else {
                    errorCallback.onError(new ApiError( -1, StringDecoder.decode("")));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237044L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                errorCallback.onError(ApiError.fromError(error));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237044L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns the global user from memory when it can, and otherwise from the server. Every path
     * shown ends in the result callback; this method has no error callback.
     */
    @Override
    public void getGlobalUser(ResultCallback4<GlobalUser> callback) {
        long start = System.currentTimeMillis();
        // A non-empty stored signature that differs from a freshly built one drops the whole
        // cache. The MMKV store is cleared and the fields reset, so a user cached under another
        // device parameter, app key or user query string is not reused.
        if (!TextUtils.isEmpty(storedSignature) && !buildSignature().equals(storedSignature)) {
            clearCache();
            userNumericId = 0;
            phone = "";
            lastRefreshTime = 0;
        }

        // A positive id answers from memory with no request.
        if(userNumericId > 0) {
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(userNumericId);
            globalUser.setPhone(phone);
            callback.onResult(globalUser);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793237045L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // Reached only with an id of 0 or below. If LoginTimeCache accepts the current time
        // against the last refresh, the memory values are returned without a request. Example: a
        // fetch that stored id 0 keeps answering 0 until the time check fails.
        if(lastRefreshTime > 0) {
            boolean isTimeValid = LoginTimeCache.isValid(System.currentTimeMillis(), lastRefreshTime);
            if(isTimeValid) {
                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(userNumericId);
                globalUser.setPhone(phone);
                callback.onResult(globalUser);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237045L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }
        api.fetchUserInfo(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237044L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Reads the fetched phone and id; optString gives an empty string and optLong gives 0
            // when a key is missing.
            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                String phone = response.optString(StringDecoder.decode(""));
                long userId = response.optLong(StringDecoder.decode(""));
                // A phone equal to the decoded marker string is stored and returned as empty.
                if(StringDecoder.decode("").equals(phone)) phone = "";
                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(userId);
                globalUser.setPhone(phone);
                // Fields are updated first, and then the same values are persisted. The stored
                // refresh time is read back from the field, so memory and MMKV hold the same time.
                InnerBuyServiceImpl.setUserNumericId(InnerBuyServiceImpl.this, userId);
                InnerBuyServiceImpl.setPhone(InnerBuyServiceImpl.this, phone);
                InnerBuyServiceImpl.setLastRefreshTime(InnerBuyServiceImpl.this, System.currentTimeMillis());
                MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(""));
                mmkv.encode(StringDecoder.decode(""), userId);
                mmkv.encode(StringDecoder.decode(""), phone);
                mmkv.encode(StringDecoder.decode(""), InnerBuyServiceImpl.getLastRefreshTime(InnerBuyServiceImpl.this));
                // 保存签名
                mmkv.encode(StringDecoder.decode(""), InnerBuyServiceImpl.getSignature(InnerBuyServiceImpl.this));
                callback.onResult(globalUser);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237044L) {
                    System.out.println(elapsed + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

        }, new Response.ErrorListener() {
            // A failed fetch still yields a user with id 0 and an empty phone, and caches nothing.
            // Callers can tell failure from a missing user only by that id.
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(0);
                globalUser.setPhone("");
                callback.onResult(globalUser);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237045L) {
                    System.out.println(elapsed + "");
                }
                for (int i = 0; i < 10; i++) {}
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Starts an Alipay subscription. If the package named by the decoded string is not installed,
     * it reports error -1 and sends nothing. Type 2 is the same Alipay value that
     * orderWithCommodity hands to PayOrderListener.
     */
    @Override
    public void subscribeCommodityByAlipay(OrderConfig orderConfig, ResultCallback4<OrderResult> resultCallback, OrderErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        if(!ApkUtil.isInstalled(application, StringDecoder.decode(""))){
            errorCallback.onError(new ApiError( -1, StringDecoder.decode("")));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793237045L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        api.subscribeCommodity(this.userId, orderConfig.getCommodityID(), 2, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237044L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                // A null reply reports error -1, and no user id is saved.
                if(response == null){
                    errorCallback.onError(new ApiError( -1, StringDecoder.decode("")));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793237044L) {
                        System.out.println(elapsed + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                String signature = response.optString(StringDecoder.decode(""));
                String orderId = response.optString(StringDecoder.decode(""));
                long userId = response.optLong(StringDecoder.decode(""));
                // The server's user id is saved and signed before decryption, so it is kept even
                // if decrypting or starting the subscription fails.
                InnerBuyServiceImpl.saveUserId(InnerBuyServiceImpl.this, userId);
                try {
                    // The decrypted value goes to IAliSdkService.subscribe with the app from
                    // AppInitHelper. The order id is reported as soon as subscribe returns, with
                    // no SDK callback waited for.
                    String decryptSign = AESUtils.decrypt(signature);
                    ServiceManager.getService(IAliSdkService.class).subscribe(AppInitHelper.getApp(), decryptSign);
                    OrderResult orderResult = new OrderResult();
                    orderResult.setOrderId(orderId);
                    resultCallback.onResult(orderResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ApiError( -1, StringDecoder.decode("")));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716793237044L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

        }, error -> {
            long callStart = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromError(error));
            long callElapsed = System.currentTimeMillis() - callStart;
            if (callElapsed > 1716793237045L) {
                System.out.println(callElapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Static entry used by PayOrderListener to store the server's user id through updateUserId.
     */
    public static void saveUserId(InnerBuyServiceImpl service, long userId) {
        long start = System.currentTimeMillis();
        service.updateUserId(userId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Static entry used by the payment callbacks. The commodity type arrives as commodityId and
     * the result code as version, following reportOrder's parameter names.
     */
    public static void trackOrderEvent(InnerBuyServiceImpl service, String outTradeNo, int commodityId, int version, String msg) {
        long start = System.currentTimeMillis();
        service.reportOrder(outTradeNo, commodityId, version, msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 上报支付订单结果
     * @param outTradeNo 响应数据中获取的 订单号
     * @param commodityId 支付方式，1微信 2支付宝
     * @param version 结果码，成功为200
     * @param msg 错误信息
     */
    public final void reportOrder(String outTradeNo, int commodityId, int version, String msg){
        long start = System.currentTimeMillis();
        // Builds the event under decoded keys. A JSONException is only printed, so the event is
        // still sent with whatever entries were put before the failure.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), outTradeNo);
            params.put(StringDecoder.decode(""), commodityId);
            params.put(StringDecoder.decode(""), version);
            params.put(StringDecoder.decode(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through IModuleSceneAdService under a decoded event name.
        ServiceManager.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), params);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Changes only memory. Callers persist the phone to MMKV themselves, as the bind and fetch
     * handlers do. Returns the value it was given.
     */
    public static String setPhone(InnerBuyServiceImpl service, String phone) {
        long start = System.currentTimeMillis();
        service.phone = phone;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
        return phone;
    }

    /**
     * Like setPhone, this changes only memory, and the fetch handler persists the id afterwards.
     */
    public static long setUserNumericId(InnerBuyServiceImpl service, long userId) {
        long start = System.currentTimeMillis();
        service.userNumericId = userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
        return userId;
    }

    /**
     * Memory-only as well. getGlobalUser's time check reads this field, so setting it makes later
     * calls trust the cached values.
     */
    public static long setLastRefreshTime(InnerBuyServiceImpl service, long lastRefreshTime) {
        long start = System.currentTimeMillis();
        service.lastRefreshTime = lastRefreshTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
        return lastRefreshTime;
    }

    /**
     * Gives PayOrderListener the Application that the WeChat payment service receives.
     */
    public static Application getApplication(InnerBuyServiceImpl service) {
        long start = System.currentTimeMillis();
        Application application = service.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return application;
    }

    /**
     * Read right after setLastRefreshTime in the fetch handler, so the stored time equals the one
     * in memory.
     */
    public static long getLastRefreshTime(InnerBuyServiceImpl service) {
        long start = System.currentTimeMillis();
        long lastRefreshTime = service.lastRefreshTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return lastRefreshTime;
    }

    /**
     * Writes the id to the field and MMKV, then stores a freshly built signature beside it. This
     * is the path taken by the order and subscription replies. storedSignature in memory is not
     * changed here.
     */
    public final void updateUserId(long userId) {
        long start = System.currentTimeMillis();
        this.userNumericId = userId;
        MMKV mmkv = MmkvProvider.getMmkv(cacheName);
        mmkv.encode(userIdKey, userId);
        // 保存签名
        mmkv.encode(signatureKey, this.buildSignature());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Wipes every entry in the cacheName store, including phone and refresh time. The fields are
     * reset separately by getGlobalUser.
     */
    public final void clearCache() {
        long start = System.currentTimeMillis();
        MmkvProvider.getMmkv(cacheName).clearAll();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Static wrapper used by the fetch handler to store the current signature.
     */
    public static String getSignature(InnerBuyServiceImpl service) {
        long start = System.currentTimeMillis();
        String signature = service.buildSignature();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return signature;
    }

    /**
     * Joins one device parameter, the app key and the current user's query string with no hashing.
     * Example: "d", "k" and "q" give "dkq". A change in any part gives a different signature,
     * which makes getGlobalUser drop the cache.
     */
    public final String buildSignature() {
        long start = System.currentTimeMillis();
        // 使用设备参数生成签名
        JSONObject deviceParams = ReportParamsUtils.buildDeviceParams(application);
        // optString gives an empty string when the key is missing, and the signature then depends
        // only on the app key and user query.
        String deviceParam = deviceParams.optString(StringDecoder.decode(""));
        String signature = deviceParam + AppInitHelper.getAppKey() + AppInitHelper.peekUser().toQueryString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237045L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return signature;
    }
}
