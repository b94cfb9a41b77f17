package unnamed;

/** A model request's answer parsed into its bean, with the JSON it came from. */
public class ResponseWrapper<T> {
    public final T data;
    public final org.json.JSONObject json;

    public ResponseWrapper(T data, org.json.JSONObject json) {
        this.data = data;
        this.json = json;
    }
}
