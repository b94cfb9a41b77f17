/*
 * Callback reporting an outcome as a success flag, an integer code and a message.
 */
package unnamed;

public interface ResultCallback {
    public void onResult(boolean success, int code, String message);
}
