/*
 * Handles the server's reply to order creation and starts the matching payment SDK. It reads an
 * order id, an encrypted signature and a user id, stores the user id on the service, and decrypts
 * the signature. Type 1 starts payment through the WeChat service with the Application, and type 2
 * through the Alipay service with the activity. The callback attached to each payment holds this
 * listener and the order id, and later reads these fields to reach the caller's result and error
 * callbacks and to track the outcome.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.android.volley.Response;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.encode.AESUtils;

import org.json.JSONObject;

public class PayOrderListener implements Response.Listener{
    public final InnerBuyServiceImpl outer;
    public final OrderErrorCallback errorCallback;
    /**
     * When made by orderWithCommodity this is 1 or 2, because 0 was already mapped to 1. Any other
     * value starts no payment and calls neither callback.
     */
    public final int commodityType;
    public final ResultCallback4 resultCallback;
    public final Activity activity;

    public PayOrderListener(InnerBuyServiceImpl outer, OrderErrorCallback errorCallback, int commodityType, ResultCallback4 resultCallback,Activity activity) {
        this.outer = outer;
        this.errorCallback = errorCallback;
        this.commodityType = commodityType;
        this.resultCallback = resultCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        long start = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237044L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void handleResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        // A null reply reports error -1 and saves no user id.
        if(response == null){
            errorCallback.onError(new ApiError( -1, StringDecoder.decode("")));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793237044L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        String orderId = response.optString(StringDecoder.decode(""));
        String signature = response.optString(StringDecoder.decode(""));
        long userId = response.optLong(StringDecoder.decode(""));
        // The user id is saved before decrypting, so it is kept even when decryption or the
        // payment start fails.
        InnerBuyServiceImpl.saveUserId(outer, userId);
        try {
            String decryptSign = AESUtils.decrypt(signature);
            // Only WeChat receives the Application, and only Alipay receives the activity and
            // order id directly.
            if(commodityType == 1){
                ServiceManager.getService(IWeChatService.class).pay(InnerBuyServiceImpl.getApplication(outer),decryptSign, new WeChatPayCallback(this, orderId));
            } else if (commodityType == 2){
                ServiceManager.getService(IAliSdkService.class).pay(activity,decryptSign, orderId, new AliPayOrderCallback(this, orderId));
            }
        } catch (Exception e) {
            // Any exception from decrypting or from starting the SDK becomes error -1; the
            // exception is not passed on.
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

}
