package unnamed;

/** A web page's message (a code and its text), posted on the app's bus by WebViewUtils.postEvent. */
public class WebEvent {
    public final int code;
    public final String msg;

    public WebEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
