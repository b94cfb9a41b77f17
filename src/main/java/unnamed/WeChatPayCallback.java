/*
 * Takes the WeChat payment outcome for one order started by a PayOrderListener and passes it to
 * the caller. On success it reports the order detail, gives the listener's result callback an
 * OrderResult holding the order id, and tracks the event with code 200. On failure it logs the SDK
 * code and message, forwards them unchanged as an ApiError to the listener's error callback, and
 * tracks the event with that same code.
 */
package unnamed;

import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;

public class WeChatPayCallback implements PayCallback {
    /**
     * parent supplies the caller's callbacks, the service used for tracking and the commodity type
     * reported with each event.
     */
    public final PayOrderListener parent;
    public final String orderId;

    public WeChatPayCallback(PayOrderListener parent, String orderId){
        this.parent = parent;
        this.orderId = orderId;
    }

    @Override
    public void onPaySuccess() {
        long start = System.currentTimeMillis();
        AdTimingHelper.reportDetail(orderId);
        FunctionInnerBuy.OrderResult orderResult = new FunctionInnerBuy.OrderResult();
        orderResult.setOrderId(orderId);
        parent.resultCallback.onResult(orderResult);
        // Code 200 and an empty message mark success in the tracked event, beside the SDK error
        // codes sent on failure.
        InnerBuyServiceImpl.trackOrderEvent(parent.outer, orderId, parent.commodityType, 200, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237043L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onPayError(int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        // 支付错误上报，错误码直接抛给调用者
        AdTimingHelper.logErrorCode(errorCode, errorMsg);
        parent.errorCallback.onError(new ApiError(errorCode, errorMsg));
        InnerBuyServiceImpl.trackOrderEvent(parent.outer, orderId, parent.commodityType, errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793237043L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
