package unnamed;

/** Stand-in API of the own ad SDK: the answer to a price request. */
public interface AdCallback4 {
    void onSuccess(ApiResult result);

    void onFail(int code, String message);
}
