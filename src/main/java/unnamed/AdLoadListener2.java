package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;

/** A view ad's events for the page that asked for it (AdJsBridge.loadAdView); showAdLayout tells the page its size. */
public interface AdLoadListener2 extends AdEventListener {
    void showAdLayout(JSONObject js, int adWidth, ViewGroup container, String adViewId, WebView webView);
}
