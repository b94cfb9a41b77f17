/*
 * Builds ad event reports as a JSON payload and hands them to ReportDispatcher under an event name
 * chosen from a numeric report type. reportClick, reportShow and reportLaunch fix the type at 0, 1
 * and 3. They funnel through buildAndSend, which fills the payload from its arguments, the
 * optional XYAdRequest, two extra maps, the user's current city and the SDK's show and click
 * counts, then calls sendJson. sendJson maps the type to an event name, drops the report if the
 * type has none, lifts a nested object's keys to the top level and dispatches. requestAd instead
 * delegates to AdRequestHelper with success and error callbacks. One shared instance is created
 * lazily by getInstance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告上报
 */
public class AdRequestReporter {

    /**
     * Volatile so that threads reading it outside the lock in getInstance see a fully constructed
     * object.
     */
    public static volatile AdRequestReporter instance;
    public Context context;
    public AdRequestHelper reporter;

    public AdRequestReporter(Context context) {
        // Only the application context is kept, so this long-lived singleton never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
        reporter = new AdRequestHelper(context.getApplicationContext());
    }

    /**
     * Double-checked lazy creation: the context passed on the first successful call builds the
     * instance, and later contexts are ignored. If construction throws, the error is rethrown and
     * the field stays null, so the next call tries again.
     */
    public static AdRequestReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdRequestReporter.class) {
                try {
                    if (instance == null) {
                        instance = new AdRequestReporter(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793238559L) {
                        System.out.println(elapsed + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    throw e;
                }
            }
        }
        AdRequestReporter result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238559L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public void reportClick(XYAdRequest adRequest, String adType, String adSource, int position, Map<String, Object> param, Map<String, Object> callback) {
        long startTime = System.currentTimeMillis();
        // Needs a non-null adRequest, since its position id is read here. The caller's param map
        // is passed in buildAndSend's exposureData slot and is merged at the top level. The
        // callback map becomes the nested param map that receives the city.
        buildAndSend(adRequest.getPosId(), adType, adSource, position, 0, adRequest, param, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238559L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void reportShow(XYAdRequest adRequest, String adType, String adSource, int position, Map<String, Object> param, Map<String, Object> callback) {
        long startTime = System.currentTimeMillis();
        // Same path as reportClick but with report type 1.
        buildAndSend(adRequest.getPosId(), adType, adSource, position, 1, adRequest, param, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238559L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public final void sendEvent(String posId, String adType, String adSource, int position, int reportType, XYAdRequest xyAdRequest, Map<String, Object> param) {
        long startTime = System.currentTimeMillis();
        // No nested map is passed, so buildAndSend creates a new one holding only the city entry.
        buildAndSend(posId, adType, adSource, position, reportType, xyAdRequest, param, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238559L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public void reportLaunch(String posId, String adType, String adSource, int position, Map<String, Object> param) {
        long startTime = System.currentTimeMillis();
        // Report type 3 with no XYAdRequest, so the request's own ad type and source are not added
        // to the payload.
        sendEvent(posId, adType, adSource, position, 3, null, param);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238559L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void requestAd(int reportType, String slotId, String adType, String adSource, String effectTime) {
        long startTime = System.currentTimeMillis();
        // Delegates to AdRequestHelper.request with a success callback and an error callback. The
        // error callback prefixes the exception message.
        reporter.request(reportType, slotId, adType, adSource, effectTime,
                response -> {
                    long callbackStart = System.currentTimeMillis();
                    StringDecryptor.decrypt("");
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716793238559L) {
                        System.out.println(callbackElapsed + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }, e -> {
                    long callbackStart = System.currentTimeMillis();
                    String message = StringDecryptor.decrypt("") + e.getMessage();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716793238559L) {
                        System.out.println(callbackElapsed + "");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238559L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public final void buildAndSend(String posId, String adType, String adSource, int position,
                              int reportType, XYAdRequest adRequest, Map<String, Object> exposureData, Map<String, Object> param) {
        long startTime = System.currentTimeMillis();
        JSONObject postData = new JSONObject();
        // Stays -1 when posId is null or not an integer, because the parse exception is swallowed.
        // For example, "1024" gives 1024 and "abc" gives -1.
        int posId_ = -1;
        try {
            posId_ = Integer.parseInt(posId);
        } catch (Exception e) {
        }
        try {
            postData.put(StringDecryptor.decrypt(""), posId_);
            postData.put(StringDecryptor.decrypt(""), adType);
            postData.put(StringDecryptor.decrypt(""), reportType);
            postData.put(StringDecryptor.decrypt(""), adSource);

            // Positions of zero or below are sent as an empty string. For example, 3 gives "3" and
            // 0 gives "".
            String slotId_ = position > 0 ? String.valueOf(position) : "";
            postData.put(StringDecryptor.decrypt(""), slotId_);

            String from = StringDecryptor.decrypt(TextUtils.equals(adType, StringDecryptor.decrypt("")) ? "" : "");
            postData.put(StringDecryptor.decrypt(""), from);

            // When a request object is given, its own ad type and source are written as well.
            if (adRequest != null) {

                postData.put(StringDecryptor.decrypt(""), adRequest.getAdType());

                postData.put(StringDecryptor.decrypt(""), adRequest.getAdSource());
            }

            if (exposureData != null) {
                // Entries are copied after the fixed fields, so an entry with the same key as a
                // fixed field replaces that field.
                for (Map.Entry<String, Object> entry : exposureData.entrySet()) {
                    postData.put(entry.getKey(), entry.getValue());
                }
            }

            // A null map is replaced with a new one. A non-null caller map is modified in place,
            // because the city entry is put into it.
            if (param == null) {
                param = new HashMap<>();
            }
            IUserService userService = ServiceLocator.getService(IUserService.class);
            WxUserLoginResult wxBean = userService.getWxUserInfo();

            // The city is null when the user service has no login info.
            String cityName = wxBean == null ? null : wxBean.getCurrentCity();
            param.put(StringDecryptor.decrypt(""), cityName);
            JSONObject jsonObject = new JSONObject(param);
            postData.put(StringDecryptor.decrypt(""), jsonObject);
            ISdkConfigService sdkConfigService = ServiceLocator.getService(ISdkConfigService.class);
            int adShowTimes = sdkConfigService.getAdShowTimes(context);

            // The show count is added only when positive, so 0 leaves the field out. The click
            // count below follows the same rule.
            if (adShowTimes > 0) {
                postData.put(StringDecryptor.decrypt(""), adShowTimes);
            }
            int adClickTimes = sdkConfigService.getAdClickTimes(context);
            if (adClickTimes > 0) {
                postData.put(StringDecryptor.decrypt(""), adClickTimes);
            }

        } catch (JSONException e) {
            // On a JSON failure the payload is still sent with whatever fields were added before
            // the error.
            e.printStackTrace();
        }
        sendJson(postData, reportType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238559L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void sendJson(@NonNull final JSONObject postData, int reportType) {
        long startTime = System.currentTimeMillis();
        String event;
        // Only types 0, 1, 3, 4 and 5 have an event name. Any other type, such as 2 passed through
        // sendEvent, falls to the empty default and is dropped silently after its payload has been
        // built.
        switch (reportType) {
            case 0:
                event = StringDecryptor.decrypt("");
                break;
            case 1:
                event = StringDecryptor.decrypt("");
                break;
            case 3:
                event = StringDecryptor.decrypt("");
                break;
            case 4:
                event = StringDecryptor.decrypt("");
                break;
            case 5:
                event = StringDecryptor.decrypt("");
                break;
            default:
                event = "";
                break;
        }
        if (TextUtils.isEmpty(event)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793238559L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // 将嵌套的扩展字段展开到顶层
        JSONObject ext = postData.optJSONObject(StringDecryptor.decrypt(""));
        // The nested object is removed first and its keys are then copied to the top level, so a
        // nested key overwrites a top-level key of the same name. For example, top {a:0} with
        // nested {a:1} ends as a:1.
        if (ext != null) {
            postData.remove(StringDecryptor.decrypt(""));
            try {
                Iterator<String> exts = ext.keys();
                while (exts.hasNext()) {
                    String key = exts.next();
                    postData.put(key, ext.opt(key));
                }
            } catch (JSONException e) {
                // If copying fails partway, the nested object is already gone and only the keys
                // copied so far remain.
                e.printStackTrace();
            }
        }

        // The event is dispatched with the stored application context.
        ReportDispatcher.getInstance().report(context, event, postData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238559L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
