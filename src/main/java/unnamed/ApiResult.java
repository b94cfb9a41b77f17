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

    // for BaseAdLoader: the price the own ad SDK's server gives an ad
    public Double price;

    public Double getPrice() {
        return price;
    }
}
