/*
 * Callback contract reporting a typed success value, a failure without details, and completion.
 */
package unnamed;

public interface ResultCallback2<T> {

    void onSuccess(T t);

    void onFailed();

    void onFinished();
}
