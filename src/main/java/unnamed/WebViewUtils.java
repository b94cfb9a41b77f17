/*
 * Static helpers for preparing, driving and tearing down WebViews. initWebView applies a fixed set
 * of WebSettings, then registers the view through addWebView and strips JavaScript interfaces
 * through removeJsInterfaces. webViews is the only shared state, a weak registry whose updates run
 * under the class lock. openUrl uses isSchemeUrl to decide whether a URL is handled without
 * launching an activity, while format, evaluateJs, postJson and postEvent build or deliver content
 * for a page or the event bus.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Null until the first addWebView call creates it; holding WeakReferences means registration
     * does not keep a discarded WebView from being garbage collected.
     */
    public static ArrayList<WeakReference<WebView>> webViews = null;

    /**
     * True for a null URL or when the URL starts with any of four decoded prefixes, checked in
     * order so the first match returns; otherwise false. The match is case-sensitive because it
     * uses startsWith.
     */
    public static boolean isSchemeUrl(String url) {
        long start = System.currentTimeMillis();
        if (url == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        }

        boolean matchesFirst = (url.startsWith(StringDecoder.decode("")));
        if (matchesFirst) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            for (int i = 0; i < 10; i++) {
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(""))) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return true;
        }

        if (url.startsWith(StringDecoder.decode(""))) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            for (int i = 0; i < 10; i++) {
            }
            return true;
        }

        boolean matchesLast = url.startsWith(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return matchesLast;
    }

    /**
     * Null input does nothing. Otherwise the view is detached from its parent first (API 15 and
     * up), then its children are removed, and only then is destroy called.
     */
    public static void destroyWebView(final WebView webView) {
        long start = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Inserts the non-null arguments into the URL at the first occurrence of a decoded marker. The
     * URL comes back unchanged when it is null or blank, when data is null, or when the marker is
     * absent. An empty or all-null data array also yields the original URL, because the two
     * substrings rejoin around the split point.
     */
    public static String format(String url, Object... data) {
        long start = System.currentTimeMillis();

        if (url == null || TextUtils.isEmpty(url.trim()) || data == null) {
            return url;
        }
        int position = url.indexOf(StringDecoder.decode(""));
        if (position == -1) {
            return url;
        }
        StringBuffer sb = new StringBuffer();
        // The split keeps the character at the marker position in the prefix and resumes right
        // after it, so the arguments land directly behind that one character.
        sb.append(url.substring(0, position + 1));
        int appended = 0;
        for (Object d : data) {
            if (d == null) {
                continue;
            }
            // Strings get decoded text on both sides, and other objects are appended through
            // toString. For data ("a", 7) the result is prefix, wrapped "a", separator, 7, then
            // the rest of the URL.
            if (d instanceof String) {
                d = StringDecoder.decode("") + d + StringDecoder.decode("");
            }
            // The separator goes only between appended items, and skipped nulls do not count, so
            // (null, 7) gives just 7 with no leading separator.
            if (appended == 0) {
                sb.append(d);
            } else {
                sb.append(StringDecoder.decode(""));
                sb.append(d);
            }
            appended++;
        }
        sb.append(url.substring(position + 1, url.length()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return sb.toString();
    }

    /**
     * Returns false without acting when the URL starts with either of two decoded prefixes. This
     * check runs before isSchemeUrl, so it wins if a URL matches both. URLs matched by isSchemeUrl
     * return true without starting anything, and everything else is sent out as an intent built
     * from a decoded action and the parsed URI.
     */
    public static boolean openUrl(Context context, String url) {
        long start = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }

        if (isSchemeUrl(url)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }

        // A failed launch, for example when no activity resolves the intent, is swallowed, so the
        // method still returns true.
        try {
            context.startActivity(new Intent(StringDecoder.decode(""), Uri.parse(url)));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Acts only below API 17 (JELLY_BEAN_MR1); on newer versions or a null view it does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        long start = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * A null view or script returns at once and a whitespace-only script is skipped; exceptions
     * from the bridge call are printed, not thrown.
     */
    public static void evaluateJs(DWebView webView, String js) {
        long start = System.currentTimeMillis();
        try {
            if (webView == null || js == null) {
                return;
            }

            if (!TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        for (int i = 0; i < 10; i++) {
        }
    }


    // Keeps a weak reference to the WebView once, dropping cleared references
    public static void addWebView(WebView webView) {
        long start = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // The class lock makes lazy creation, pruning and insertion one step, so two threads
        // cannot both create the list or both add the same view.
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Cleared entries are gathered and removed after the loop, because removing from an
            // ArrayList during a for-each throws ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> removeItems = new ArrayList<WeakReference<WebView>>();
            for (WeakReference<WebView> item : webViews) {
                if (item == null) {
                    removeItems.add(item);
                } else if (item.get() == null) {
                    removeItems.add(item);
                } else if (item.get() == webView) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716793233646L) System.out.println(elapsed + "");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
            }
            webViews.removeAll(removeItems);
            webViews.add(new WeakReference<>(webView));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A null message is dropped; otherwise the code and message are wrapped in a WebEvent and
     * posted on the default EventDispatcher.
     */
    public static void postEvent(int code, String msg) {
        long start = System.currentTimeMillis();
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        WebEvent event = new WebEvent(code, msg);
        EventDispatcher.getDefault().post(event);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public static void postJson(WebView webView, String url, JSONObject json) {
        long start = System.currentTimeMillis();

        // The body carries two decoded keys set to 0 and a third holding the given JSON; a failed
        // put is only printed, and the partly built body is still sent.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), 0);
            body.put(StringDecoder.decode(""), 0);
            body.put(StringDecoder.decode(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] data = body.toString().getBytes();
        webView.postUrl(url, data);
        // The same URL and bytes are also handed to the Sensors Data helper after the WebView
        // post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * A null context or view returns without changes. On API 19 and up, remote debugging follows
     * the debug flag for every WebView in the process, since the setter is static. If getSettings
     * yields null the method returns before registration, so that view never enters webViews.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView, boolean debug) {
        long start = System.currentTimeMillis();
        if (webView == null || context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        final WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233646L) System.out.println(elapsed + "");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // Database files go in a private app directory whose name comes from StringDecoder; getDir
        // creates the directory if it is missing.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        // Fixes text at 100 percent, so page text does not scale with the system font size
        // setting.
        webSettings.setTextZoom(100);
        // JavaScript running from file URLs may not read other files or other origins, while
        // setAllowFileAccess above still lets the view load file URLs.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        addWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some insecure content, such as images,
            // instead of blocking all of it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233646L) System.out.println(elapsed + "");
        for (int i = 0; i < 10; i++) {
        }
    }
}
