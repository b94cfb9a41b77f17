package unnamed;

/** Result of an Alipay payment. */
public interface AlipayCallback {
    void onPaySuccess();

    void onPayError(int errorCode, String errorMsg);
}
