package unnamed;

import org.json.JSONObject;

/** The server's answer to a checked request: its code (200 is success), message and data. */
public class ApiResult {
    public int code;
    public String message;
    public JSONObject data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
