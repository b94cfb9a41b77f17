package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/** Answers a page's JavaScript callback (window[callbackId](data)) on the open web pages. */
public class JsCallbackHelper {
    private static final List<WeakReference<DWebView>> pages = new ArrayList<>();

    /** A web container hands its page here when the page opens. */
    public static synchronized void attach(DWebView page) {
        pages.add(new WeakReference<>(page));
    }

    public static synchronized void invoke(String callbackId, JSONObject data) {
        String script = "window." + callbackId + "&&window." + callbackId + "(" + data + ")";
        for (int i = pages.size() - 1; i >= 0; i--) {
            DWebView page = pages.get(i).get();
            if (page == null) {
                pages.remove(i);
            } else {
                page.evaluateJavascript(script);
            }
        }
    }
}
