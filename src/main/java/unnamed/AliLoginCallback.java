package unnamed;

/** Result of an Alipay sign-in authorization. */
public interface AliLoginCallback {
    void onSuccess(String data);

    void onError(AliAuthError error);
}
