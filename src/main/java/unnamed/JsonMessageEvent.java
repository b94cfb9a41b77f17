package unnamed;

import org.json.JSONObject;

/** A web page's message (its action and data), posted on the app's event bus. */
public class JsonMessageEvent {
    private String type;
    private JSONObject data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public JSONObject getData() {
        return data;
    }
}
