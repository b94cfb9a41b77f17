/*
 * Holds an immutable code and message for a failed Alipay sign-in authorization, both set once by
 * the constructor.
 */
package unnamed;

/** Why an Alipay sign-in authorization failed. */
public class AliAuthError {
    private final int code;
    private final String message;

    public AliAuthError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
