package unnamed;

/** Result of a WeChat payment. */
public interface PayCallback {
    void onPaySuccess();

    void onPayError(int errorCode, String errorMsg);
}
