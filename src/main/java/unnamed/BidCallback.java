package unnamed;

/** The answer of an ad-config request: the value, or the failure's message. */
public interface BidCallback<T> {
    void onSuccess(T response);

    void onFail(String errorMsg);
}
