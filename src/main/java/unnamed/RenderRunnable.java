/*
 * Holds the arguments of one showAdLayout call so the call can be posted and made later, passing
 * them to the listener unchanged.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;

/** Runs once the ad's container is laid out: hands its size to the page (AdLoadListener2.showAdLayout). */
public class RenderRunnable implements Runnable {
    private final AdLoadListener2 listener;
    private final JSONObject js;
    private final int adWidth;
    private final ViewGroup container;
    private final String adViewId;
    private final WebView webView;

    public RenderRunnable(AdLoadListener2 listener, JSONObject js, int adWidth, ViewGroup container, String adViewId, WebView webView) {
        this.listener = listener;
        this.js = js;
        this.adWidth = adWidth;
        this.container = container;
        this.adViewId = adViewId;
        this.webView = webView;
    }

    @Override
    public void run() {
        // Every run repeats the same call with the values fixed at construction, so the page gets
        // the same width, container and id each time.
        listener.showAdLayout(js, adWidth, container, adViewId, webView);
    }
}
