/*
 * Static helpers for Android WebViews: they test URL strings by prefix or substring, open URLs in
 * another app through an Intent, run JavaScript in a DWebView and apply a fixed set of
 * WebSettings. setupWebView is the main path. It configures the view and records it in a weakly
 * held static registry through registerWebView. It then strips some JavaScript interfaces on older
 * API levels and finally passes the view to SensorsAnalyticsHelper.showX5Web. Registry changes are
 * made under the class lock.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * True only for a non-null url that contains either decoded marker.
     */
    public static boolean isSpecialScheme(String url) {
        return url != null && (url.contains(StringDecoder.decode("")) ||
                url.contains(StringDecoder.decode("")));
    }

    public static boolean isNonWebUrl(String url) {
        // A null url counts as non-web; otherwise any of the three decoded prefixes matches.
        return url == null ||
                url.startsWith(StringDecoder.decode("")) ||
                url.startsWith(StringDecoder.decode("")) ||
                url.startsWith(StringDecoder.decode(""));
    }

    public static void registerWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            // The list is created lazily on the first registration.
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Null and cleared references are gathered first and removed after the loop, because
            // removing them while iterating would break the iterator.
            List<WeakReference<WebView>> nullList = new ArrayList();
            for (WeakReference<WebView> wr : webViews) {
                if (wr == null) {
                    nullList.add(wr);
                } else if (wr.get() == null) {
                    nullList.add(wr);
                } else if (wr.get() == webView) {
                    // Views are compared by identity; re-registering the same view returns here,
                    // before pruning, and leaves the list unchanged.
                    return;
                }
            }
            webViews.removeAll(nullList);
            // Weak references keep the registry from holding views in memory after they are
            // discarded.
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * Null until the first registerWebView call.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 在 API 17 以下移除几个 JS 接口
     */
    public static void removeUnsafeInterfaces(WebView view) {
        if (view == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.removeJavascriptInterface(StringDecoder.decode(""));
            view.removeJavascriptInterface(StringDecoder.decode(""));
            view.removeJavascriptInterface(StringDecoder.decode(""));
        }
    }

    /**
     * 使用手机自带程序打开地址
     */
    public static boolean openExternal(Context api, String url) {
        // Two prefixes return false without starting anything; every other path returns true.
        if (url.startsWith(StringDecoder.decode(""))
                || url.startsWith(StringDecoder.decode(""))) {
            return false;
        }
        if (WebViewHelper.isNonWebUrl(url)) {
            // Non-web URLs return true without launching an activity.
            return true;
        }
        // Any failure to start the activity is ignored and the method still returns true.
        try {
            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
            api.startActivity(intent);
        } catch (Exception e) {

        }
        return true;

    }

    /*-******************************************************************************
                                        runJs
    ----- ***************************************************************************/
    /**
     * 运行JS代码
     */
    public static void evaluateJs(DWebView web, String js) {
        try {
            // Null views and null or blank scripts are skipped; exceptions are printed, not
            // rethrown.
            if (web != null && js != null && !TextUtils.isEmpty(js.trim())) {
                web.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean isDebug) {
        if (webView == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This static setting applies to every WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        // WebView 的配置
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // With no settings the method returns before registering the view or removing interfaces.
        if (settings == null) return;

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口

        settings.setAppCacheEnabled(true);  // 启用网页应用程序缓存。此设置在所有应用程序缓存 API 使用之前为必填项。
        settings.setDomStorageEnabled(true); // 启用 HTML5 文档存储 API。如果不提供存储空间，则使用此页面时某些 HTML5 功能（例如 Google 日历）将不起作用。
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);      // 使用 WebView 内置的缩放机制
        settings.setDisplayZoomControls(false);     // 缩放控件用于覆盖屏幕上的按钮

        settings.setAllowFileAccess(true); // 允许 WebView 使用 File 协议
        settings.setLoadsImagesAutomatically(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认的缓存使用模式

        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory if needed; its path becomes the database location.
        String dir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);

        settings.setGeolocationEnabled(true); //地理位置,默认true
        // Registration runs only after the settings above were applied.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets secure pages load some insecure content on API 21 and
            // higher.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeUnsafeInterfaces(webView);
        SensorsAnalyticsHelper.showX5Web(webView);
    }
}
