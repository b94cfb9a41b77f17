package unnamed;

import com.android.volley.VolleyError;

/** A failed purchase request: a code and a message for the caller. */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ApiError fromError(VolleyError error) {
        int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new ApiError(code, error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
