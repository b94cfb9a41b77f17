package unnamed;

/** The answer of a model request (BaseVolleyHelper.sendModelRequest): its data, or the failure's message. */
public interface ResponseListener<T> {
    void onSuccess(T data);

    void onFail(String message);
}
