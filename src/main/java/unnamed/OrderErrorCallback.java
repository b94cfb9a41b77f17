/*
 * Callback through which a failed order request reports its ApiError.
 */
package unnamed;

public interface OrderErrorCallback {
    void onError(ApiError error);
}
