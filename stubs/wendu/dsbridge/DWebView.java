// Stands in for DSBridge-Android's DWebView (the library is not on Maven Central): a WebView that keeps
// bridge objects by namespace and runs a page's call ("namespace.method" plus JSON args) on their
// @JavascriptInterface methods, (JSONObject, CompletionHandler) or (JSONObject), answering the page's callback.
// Objects put under one namespace all stay (the app's namespaces are hidden strings, so they meet under one):
// a call goes to the last one put there that has the method.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DWebView extends WebView {
    /** The object a page reaches as window._dsbridge. */
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, List<Object>> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            List<Object> objects = javaScriptNamespaceInterfaces.get(namespace);
            if (objects == null) {
                objects = new ArrayList<>();
                javaScriptNamespaceInterfaces.put(namespace, objects);
            }
            objects.add(0, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public void evaluateJavascript(final String script) {
        Runnable run = () -> super.evaluateJavascript(script, null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    /**
     * A page's call: methodName is "method" or "namespace.method"; argStr is {"data": args, "_dscbstub": callback}.
     * Returns {"code": 0, "data": value} for a synchronous method, {"code": -1} when no such method is registered.
     */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            String name = methodName.substring(dot + 1);
            Object target = null;
            Method async = null;
            Method sync = null;
            List<Object> objects = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            for (int i = 0; objects != null && i < objects.size() && async == null && sync == null; i++) {
                target = objects.get(i);
                async = find(target, name, JSONObject.class, CompletionHandler.class);
                sync = async != null ? null : find(target, name, JSONObject.class);
            }
            if (async == null && sync == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null ? new JSONObject() : new JSONObject(argStr);
            JSONObject data = args.optJSONObject("data");
            final String callback = args.optString("_dscbstub", null);
            Object value;
            if (async != null) {
                value = async.invoke(target, data, new CompletionHandler() {
                    @Override
                    public void complete(String retValue) {
                        answer(callback, retValue, true);
                    }

                    @Override
                    public void complete() {
                        answer(callback, null, true);
                    }

                    @Override
                    public void setProgressData(String value) {
                        answer(callback, value, false);
                    }
                });
            } else {
                value = sync.invoke(target, data);
            }
            ret.put("code", 0);
            if (value != null) {
                ret.put("data", value);
            }
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
        } catch (IllegalAccessException | JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /** Whether a page can call this method ("method" or "namespace.method") on a bridge object put here. */
    public boolean checkMethod(String methodName) {
        int dot = methodName == null ? -1 : methodName.lastIndexOf('.');
        List<Object> objects = methodName == null ? null : javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        for (int i = 0; objects != null && i < objects.size(); i++) {
            for (Method m : objects.get(i).getClass().getMethods()) {
                if (m.getName().equals(methodName.substring(dot + 1)) && m.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Method find(Object target, String name, Class<?>... types) {
        try {
            Method m = target.getClass().getMethod(name, types);
            return m.isAnnotationPresent(JavascriptInterface.class) ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private void answer(String callback, String value, boolean last) {
        if (callback == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", 0);
            ret.put("data", value);
        } catch (JSONException ignored) {
        }
        String script = "window." + callback + "&&window." + callback + "(" + ret + ")";
        if (last) {
            script += ";delete window." + callback;
        }
        evaluateJavascript(script);
    }
}
