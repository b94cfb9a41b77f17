package unnamed;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.encode.EncodeUtils;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

// JavaScript-facing methods for login, permission checks, clipboard access and AES decryption.
public class AdJsBridge {

    public static final String NAME = StringDecoder.decrypt("");
    public WeakReference<WebView> webViewRef;
    public Context context;
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, XYAdHandler> loadedHandlers = new HashMap<>();
    public HashMap<String, Boolean> adFlags = new HashMap<>();
    public Map<String, BaseAdView<?>> adProviders = new HashMap<>();

    /**
     * 根据类型发起微信或支付宝授权
     *
     * @param params            参数
     * @param completionHandler 授权回调
     */
    @JavascriptInterface
    public void bind(JSONObject params, final CompletionHandler completionHandler) throws Exception {
        long p0 = System.currentTimeMillis();
        if (context == null || params == null) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decrypt(""));
            String res = JSON.toJSONString(result);
            String logText = StringDecoder.decrypt("") + res;
            completionHandler.complete(res);
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String type = params.optString(StringDecoder.decrypt(""));
        // 0: 微信，1: 支付宝
        int loginType = -1;
        int hashCode = type.hashCode();
        if (hashCode != -1414960566) {
            if (hashCode == -791770330 && type.equals(StringDecoder.decrypt(""))) {
                loginType = 0;
            }
        } else if (type.equals(StringDecoder.decrypt(""))) {
            loginType = 1;
        }
        switch (loginType) {
            case 0:
                if (!ApkUtil.isInstalled(context, StringDecoder.decrypt(""))) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                        response.put(StringDecoder.decrypt(""), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String respS = response.toString();
                    String logText = StringDecoder.decrypt("") + respS;
                    completionHandler.complete(respS);
                    long p1 = System.currentTimeMillis();
                    if ((p1 - p0) > 1716793233653L) {
                        System.out.println((p1 - p0) + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                StringDecoder.decrypt("");
                ServiceManager.getService(IWeChatService.class).callWxLoginAuthorize(context, 2,
                        new WxLoginCallback() {
                            @Override
                            public void onWxUserLogin(WxUserLoginResult result) {
                                long p0 = System.currentTimeMillis();
                                long p1 = System.currentTimeMillis();
                                if ((p1 - p0) > 1716793233651L) {
                                    System.out.println((p1 - p0) + "");
                                }
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            }

                            @Override
                            public void onWxLogin(WxLoginResult result) {
                                long p0 = System.currentTimeMillis();
                                JSONObject response = new JSONObject();
                                String resultText = StringDecoder.decrypt("") + result;
                                if (!result.isSuccess()) {
                                    try {
                                        response.put(StringDecoder.decrypt(""), 0);
                                        response.put(StringDecoder.decrypt(""), result.getErrMsg());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        response.put(StringDecoder.decrypt(""), 1);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String respS = response.toString();
                                String logText = StringDecoder.decrypt("") + respS;
                                completionHandler.complete(respS);
                                long p1 = System.currentTimeMillis();
                                if ((p1 - p0) > 1716793233651L) {
                                    System.out.println((p1 - p0) + "");
                                }
                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }

                            @Override
                            public void onResp(BaseResp resp) {
                                WxRespHandler.handleResp(this, resp);
                            }
                        });

                break;
            case 1:
                if (!ApkUtil.isInstalled(context)) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                        response.put(StringDecoder.decrypt(""), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String respS = response.toString();
                    String logText = StringDecoder.decrypt("") + respS;
                    completionHandler.complete(respS);
                    long p1 = System.currentTimeMillis();
                    if ((p1 - p0) > 1716793233653L) {
                        System.out.println((p1 - p0) + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                StringDecoder.decrypt("");
                ServiceManager.getService(IAliSdkService.class).callAliLoginAuthorize(getActivity(), true,
                        new AliLoginCallback() {
                            @Override
                            public void onSuccess(String data) {
                                long p0 = System.currentTimeMillis();
                                long p1 = System.currentTimeMillis();
                                if ((p1 - p0) > 1716793233651L) {
                                    System.out.println((p1 - p0) + "");
                                }
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }

                            @Override
                            public void onError(AliAuthError error) {
                                long p0 = System.currentTimeMillis();
                                JSONObject response = new JSONObject();
                                StringDecoder.decrypt("");
                                try {
                                    response.put(StringDecoder.decrypt(""), 1);
                                    response.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String respS = response.toString();
                                String logText = StringDecoder.decrypt("") + respS;
                                completionHandler.complete(respS);
                                long p1 = System.currentTimeMillis();
                                if ((p1 - p0) > 1716793233651L) {
                                    System.out.println((p1 - p0) + "");
                                }
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }
                        });
                break;
        }
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
}


/**
 * 微信授权接口
 *
 * @param params            参数，暂时不用
 * @param completionHandler 授权回调
 */
    @JavascriptInterface
    public void callWxAuthorize(JSONObject params, final CompletionHandler completionHandler) throws Exception {
        long p0 = System.currentTimeMillis();
        String s = StringDecoder.decrypt("");
        if (context == null || AppInitHelper.getLogger() == null) {
            CommonResult result = new CommonResult();
            result.setSuccess(false);
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decrypt(""));
            if (completionHandler != null) {
                completionHandler.complete(JSON.toJSONString(result));
            }
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        AppInitHelper.getLogger().log(new ActionWrapper(new BaseAction() {
        }));
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        for (int j = 0; j < 10; j++) {
            int p2 = j * 11;
        }

    }

    /**
     * 金币数量变化通知，此处不做处理
     *
     * @param params 参数
     */
    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject params) {
        long p0 = System.currentTimeMillis();
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }
    }

    /**
     * 通过DWebView校验JS方法
     *
     * @param params 要判断的方法名
     * @param cb     校验结果 0,1 1:该方法可以调用
     */
    @JavascriptInterface
    public void checkMethod(JSONObject params, final CompletionHandler cb) throws Exception {
        long p0 = System.currentTimeMillis();
        String method = params.optString(StringDecoder.decrypt(""));
        boolean result = false;
        WebView webView = getWebView();
        if (webView != null && webView instanceof DWebView) {
            result = ((DWebView) webView).checkMethod(method);
        }
        JSONObject res = new JSONObject();
        try {
            res.put(StringDecoder.decrypt(""), result ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cb.complete(res.toString());
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 检查当前是否拥有权限
     *
     * @param params JSONObject, 包含要检查的权限
     */
    @JavascriptInterface
    public void checkPermission(JSONObject params, CompletionHandler handler) throws JSONException {
        long p0 = System.currentTimeMillis();
        if (params == null) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String permission = params.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(permission)) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        boolean granted = PermissionUtils.isGranted(permission);
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decrypt(""), permission);
        result.put(StringDecoder.decrypt(""), granted ? 1 : 0);
        handler.complete(result.toString());
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 关闭广告容器
     *
     * @param params 参数
     */
    @JavascriptInterface
    public void close(JSONObject params) throws JSONException {
        long p0 = System.currentTimeMillis();
        Closable closable = getAdContainer();
        if (closable != null) {
            closable.close();
        }
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 复制内容到系统剪切板
     *
     * @param params JSONObject, 包含要复制的文本
     */
    @JavascriptInterface
    public void copyToClipboard(JSONObject params) throws JSONException {
        long p0 = System.currentTimeMillis();
        if (params == null) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            for (int j = 0; j < 10; j++) {
                int p2 = j * 11;
            }
            return;
        }
        String text = params.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(text)) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        HandlerUtils.postMainThread(new Runnable() {
            @Override
            public void run() {
                long p2 = System.currentTimeMillis();
                Context context = AdJsBridge.this.context;
                if (context == null) {
                    long p3 = System.currentTimeMillis();
                    if ((p3 - p2) > 1716793233648L) {
                        System.out.println((p3 - p2) + "");
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }
                ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decrypt(""));
                cm.setText(text);
                long p3 = System.currentTimeMillis();
                if ((p3 - p2) > 1716793233648L) {
                    System.out.println((p3 - p2) + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, false);
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        for (int j = 0; j < 10; j++) {
            int p2 = j * 11;
        }

    }

    /**
     * 解密H5内容
     *
     * @param params  JSONObject params, 包含被加密的内容
     * @param handler 解密后的内容，内容为空时原样返回
     */
    @JavascriptInterface
    public void decryptAes(JSONObject params, CompletionHandler handler) throws Exception {
        long p0 = System.currentTimeMillis();
        if (handler == null || params == null || !params.has(StringDecoder.decrypt(""))) {
            long p1 = System.currentTimeMillis();
            if ((p1 - p0) > 1716793233653L) {
                System.out.println((p1 - p0) + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        String param = params.optString(StringDecoder.decrypt(""));
        if (!TextUtils.isEmpty(param)) {
            param = EncodeUtils.decryptAesBody(param);
        }
        handler.complete(param);
        long p1 = System.currentTimeMillis();
        if ((p1 - p0) > 1716793233653L) {
            System.out.println((p1 - p0) + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
