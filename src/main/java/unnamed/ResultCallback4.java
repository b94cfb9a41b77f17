/*
 * A single-method callback that delivers one result of type T.
 */
package unnamed;

public interface ResultCallback4<T> {
    /**
     * 结果返回
     */
    void onResult(T result);
}
