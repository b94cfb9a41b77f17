package unnamed;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.cyridor.yun.encode.EncodeUtils;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {
    public Context context;



    public String currentUrl;

    public WeakReference<Closable> hostRef;

    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adFlags = new HashMap<>();
    public static final String DEFAULT_TEXT = StringDecoder.decode("");
    public WeakReference<WebView> webViewRef;




    @JavascriptInterface
    public void downloadFile(final String imageUrl, String filename) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        if (filename == null || TextUtils.isEmpty(filename.trim())) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            startDownload(imageUrl, filename);
        } else {
            PermissionUtils.permission(StringDecoder.decode("")).rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                    long startTime = System.currentTimeMillis();
                    shouldRequest.again(true);

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716793233648L) {
                        System.out.println((endTime - startTime) + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }

                }
            }).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    long startTime = System.currentTimeMillis();
                    forwardEvent(AdJsBridge.this, imageUrl, filename);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716793233648L) {
                        System.out.println((endTime - startTime) + "ms)");
                    }
                    for (int i = 0; i < 10; i++) ;

                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                    long startTime = System.currentTimeMillis();

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716793233648L) {
                        System.out.println((endTime - startTime) + "ms)");
                    }
                    if (67108864 > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");

                }
            }).theme(ScreenUtils::setFullScreen).request();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    @JavascriptInterface
    public void enableOnBackpressed(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        final boolean enabled = json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Closable adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.setBackpressEnabled(enabled);
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233652L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }, false);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");

    }

    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            for (int i = 0; i < 10; i++) ;
            return;
        }

        final boolean enabled = json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Closable adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.setResumeOnPauseEnabled(enabled);
            }

            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233652L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            for (int i = 0; i < 10; i++) ;
        }, false);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

    }

    @JavascriptInterface
    public void enablePullToRefresh(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        final boolean enabled = json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Closable adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.setPullToRefreshEnabled(enabled);
            }

            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233652L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            for (int i = 0; i < 10; i++) ;
        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0)System.out.println("no, I am going to eat launch");

    }

    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

            return;
        }
        final boolean enabled = json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Closable adContainer = getAdContainer();
            if (adContainer != null) {
                adContainer.setReloadWhenLoginEnabled(enabled);
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233648L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");

        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        for (int i = 0; i < 10; i++) ;

    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        json.optBoolean(StringDecoder.decode(""), false);
        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            getAdContainer();

            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233647L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            for (int i = 0; i < 10; i++) ;

        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @JavascriptInterface
    public void encryptAes(JSONObject json, CompletionHandler completionHandler) throws Exception {
        long startTime = System.currentTimeMillis();

        if (completionHandler == null || json == null || !json.has(StringDecoder.decode(""))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");


            return;

        }

        String c = json.optString(StringDecoder.decode(""));
        completionHandler.complete(!TextUtils.isEmpty(c) ? EncodeUtils.encryptAesBody(c) : c);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");


    }

    @JavascriptInterface
    public void filterApp(JSONObject json) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");

    }

    @JavascriptInterface
    public String getAdheadString(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        JSONObject dhead = ReportParamsUtils.buildDeviceParams(context);

        String s = dhead.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0)System.out.println("no, I am going to eat launch");

        return s;
    }

    @JavascriptInterface
    public void getClipboardText(JSONObject json, CompletionHandler h) throws JSONException {
        long startTime = System.currentTimeMillis();

        HandlerUtils.postMainThread(() -> {
            long startTime2 = System.currentTimeMillis();
            Context ctx = context;
            if (ctx == null) {
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime2 > 1716793233648L) {
                    System.out.println((endTime2 - startTime2) + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");

                return;
            }
            try {
                ClipboardManager cm = (ClipboardManager) ctx.getSystemService(StringDecoder.decode(""));
                JSONObject jo = new JSONObject();
                jo.put(StringDecoder.decode(""), cm.getText());
                h.complete(jo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716793233648L) {
                System.out.println((endTime2 - startTime2) + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");

        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

    }

    @JavascriptInterface
    public void getCurrentStep(JSONObject json, CompletionHandler h) throws Exception {
        long startTime = System.currentTimeMillis();

        if (AppInitHelper.peekUser() == null || AppInitHelper.peekUser().getStep() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716793233653L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");


            return;
        }

        String step = (String) AppInitHelper.peekUser().getStep().get();
        JSONObject jo = new JSONObject();
        jo.put(StringDecoder.decode(""), step);
        h.complete(jo.toString());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");

    }

    @JavascriptInterface
    public void getNetType(JSONObject json, CompletionHandler h) {
        long startTime = System.currentTimeMillis();

        JSONObject jo = new JSONObject();
        try {
            String network = DeviceInfo2.getNetworkType(context);
            jo.put(StringDecoder.decode(""), network);
         } catch (Exception ignored) {

        }
        h.complete(jo.toString());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

    }

    @JavascriptInterface
    public void getNetworkState(JSONObject json, CompletionHandler h) throws Exception {
        long startTime = System.currentTimeMillis();

        h.complete(DeviceInfo2.getNetworkType(context));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

    }

    @JavascriptInterface
    public String getPheadString(JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();

        JSONObject phead = AppInitHelper.getPhead();
        String s = phead.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

        return s;
    }

    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject json) throws JSONException {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716793233653L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");

        return "";

    }

}
