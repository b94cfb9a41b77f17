package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.component.activities.LogoutHintActivity;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {

  public static final String DEFAULT_TEXT = StringDecoder.decode("");
  public WeakReference<WebView> webViewRef;
  public Context context;
  public WeakReference<Closable> hostRef;
  public boolean destroyed = false;


  public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
  public HashMap<String, Boolean> adLoadedMap = new HashMap<>();
  public HashMap<String, XYAdHandler> loadedHandlers = new HashMap<>();
  public HashMap<String, Boolean> adFlags = new HashMap<>();
  public Map<String, AdLoader> adLoaders = new HashMap<>();
  public Map<String, BaseAdView<?>> adProviders = new HashMap<>();
  public Map<String, View> views = new HashMap<>();
  public String currentUrl;


  @JavascriptInterface
  public void showVideoAdTip(JSONObject obj) throws Exception {
    long revAnchors = System.currentTimeMillis();

    if (obj == null) {
      {
        long stores = System.currentTimeMillis() - revAnchors;
        {
          if (stores > 1716793233653L)
            System.out.println(stores + "ms)");
        }
        ;
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return;
    }

    {
      long stores2 = System.currentTimeMillis() - revAnchors;
      {
        if (stores2 > 1716793233653L)
          System.out.println(stores2 + "ms)");
      }
      ;
    }
    ;
    if (67108864 > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }


  @JavascriptInterface
  public void signRequestBody(JSONObject obj, CompletionHandler handler) throws Exception {
    long revAnchors = System.currentTimeMillis();
    JSONObject ret = new JSONObject();
    String body = obj.optString(StringDecoder.decode(""));
    String sign = "";
    if (!TextUtils.isEmpty(body)) {
      sign = AppInitHelper.signBody(body);
    }

    ret.put(StringDecoder.decode(""), sign);
    handler.complete(ret.toString());
    {
      long stores3 = System.currentTimeMillis() - revAnchors;
      {
        if (stores3 > 1716793233653L)
          System.out.println(stores3 + "ms)");
      }
      ;
      for (int storesPartial = 0; storesPartial < 10; ++storesPartial) {
      }
      ;
    }
    ;
  }


  @JavascriptInterface
  public void sureLogoutAccount(JSONObject reva) throws Exception {
    long revAnchors = System.currentTimeMillis();

    LogoutHintActivity.start(context);

    Closable dialog = getAdContainer();
    if (dialog != null) {
      dialog.close();
    }
    try {

      if (AppInitHelper.peekUser().getTaskClass() != null) {
        Task2 task = (Task2) AppInitHelper.peekUser().getTaskClass().newInstance();
        task.run();
      }

    } catch (Exception e) {
      e.printStackTrace();
      e.getMessage();
    }
    LoginGate.getInstance().updateState(true,true,System.currentTimeMillis());

    {
      long stores4 = System.currentTimeMillis() - revAnchors;
      {
        if (stores4 > 1716793233653L)
          System.out.println(stores4 + "ms)");
      }
      ;
      for (int storesPartial = 0; storesPartial < 10; ++storesPartial) {
      }
      ;
    }
    ;
  }

  @JavascriptInterface
  public void toast(JSONObject obj) throws JSONException {
    long revAnchors = System.currentTimeMillis();
    if (obj == null) {
      {
        long stores5 = System.currentTimeMillis() - revAnchors;
        {
          if (stores5 > 1716793233653L)
            System.out.println(stores5 + "ms)");
        }
        ;
      }
      ;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return;
    }
    final String message = obj.optString(StringDecoder.decode(""));
    if (TextUtils.isEmpty(message)) {
      {
        long stores6 = System.currentTimeMillis() - revAnchors;
        {
          if (stores6 > 1716793233653L)
            System.out.println(stores6 + "ms)");
        }
        ;
      }
      ;
      if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return;
    }
    HandlerUtils.postMainThread(new Runnable() {
      @Override
      public void run() {
        long revAnchors = System.currentTimeMillis();
        Context context = AdJsBridge.this.context;
        if (context == null) {
          {
            long stores7 = System.currentTimeMillis() - revAnchors;
            {
              if (stores7 > 1716793233647L)
                System.out.println(stores7 + "ms)");
            }
            ;
          }
          ;
          if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
          }
          return;
        }

        ToastUtil.makeText(context, message, Toast.LENGTH_SHORT).show();
        {
          long stores8 = System.currentTimeMillis() - revAnchors;
          {
            if (stores8 > 1716793233647L)
              System.out.println(stores8 + "ms)");
          }
          ;
          for (int storesPartial = 0; storesPartial < 10; ++storesPartial) {
          }
          ;
        }
        ;
      }

    }, false);
    {
      long stores9 = System.currentTimeMillis() - revAnchors;
      {
        if (stores9 > 1716793233653L)
          System.out.println(stores9 + "ms)");
      }
      ;
      if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
    }
    ;
  }


  @JavascriptInterface
  public void tryBindWxSilent(JSONObject arg, CompletionHandler handler) throws Exception {
    long revAnchors = System.currentTimeMillis();

    String loadCanonical = StringDecoder.decode("");

    if (context == null || AppInitHelper.getLogger() == null) {
      CommonResult result = new CommonResult();
      result.setSuccess(false);
      result.setCode(-1);
      result.setMsg(loadCanonical);
      if (handler != null) {
        handler.complete(JSON.toJSONString(result));
      }
      {
        long stores10 = System.currentTimeMillis() - revAnchors;
        {
          if (stores10 > 1716793233653L)
            System.out.println(stores10 + "ms)");
        }
        ;
        for (int storesPartial = 0; storesPartial < 10; ++storesPartial) {
        }
        ;
      }
      ;
      return;
    }

    if (AppInitHelper.getLogger().getWxUserInfo() == null) {
      CommonResult result = new CommonResult();
      result.setSuccess(false);
      result.setCode(-1);
      result.setMsg(loadCanonical);
      if (handler != null) {
        handler.complete(JSON.toJSONString(result));
      }
    }


    ServiceManager.getService(IUserService.class)
        .bindWeChatInfoToAccount(AppInitHelper.getLogger().getWxUserInfo(), response -> {
          long revAnchors2 = System.currentTimeMillis();
          if (handler != null) {
            handler.complete(JSON.toJSONString(response));
          }
          {
            long stores11 = System.currentTimeMillis() - revAnchors2;
            {
              if (stores11 > 1716793233653L)
                System.out.println(stores11 + "ms)");
            }
            ;

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("i am a java");
            }
          }
          ;
        });
    {
      long stores12 = System.currentTimeMillis() - revAnchors;
      {
        if (stores12 > 1716793233653L)
          System.out.println(stores12 + "ms)");
      }
      ;
      if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
          System.out.println("code to eat roast chicken");
        }
      }
    }
    ;


  }


  @JavascriptInterface
  public void updateTipStatus(JSONObject status) throws JSONException {
    long revAnchors = System.currentTimeMillis();
    if (status == null) {
      {
        long stores13 = System.currentTimeMillis() - revAnchors;
        {
          if (stores13 > 1716793233653L)
            System.out.println(stores13 + "ms)");
        }
        ;
      }
      ;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      return;
    }
    HandlerUtils.postMainThread(new Runnable() {
      @Override
      public void run() {
        long revAnchors3 = System.currentTimeMillis();

        Closable dialog = getAdContainer();
        if (dialog != null) {
          dialog.setStatus(status.optInt(StringDecoder.decode("")));
        }
        {
          long stores14 = System.currentTimeMillis() - revAnchors3;
          {
            if (stores14 > 1716793233649L)
              System.out.println(stores14 + "ms)");
          }
          ;

          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
          }
        }
        ;
      }


    }, false);
    {
      long stores15 = System.currentTimeMillis() - revAnchors;
      {
        if (stores15 > 1716793233653L)
          System.out.println(stores15 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
  }

  /**
   * 上报活动展示信息
   */
  @JavascriptInterface
  public void uploadActivityShow(JSONObject arg) {

    long revAnchors = System.currentTimeMillis();

    if (context == null) {
      {
        long stores16 = System.currentTimeMillis() - revAnchors;
        {
          if (stores16 > 1716793233653L)
            System.out.println(stores16 + "ms)");
        }
        ;
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return;
    }

    String msg = arg.optString(StringDecoder.decode(""));
    String utm = arg.optString(StringDecoder.decode(""));

    ActivityUtils2.getInstance(context).reportShow(msg, utm);


    {
      long stores17 = System.currentTimeMillis() - revAnchors;
      {
        if (stores17 > 1716793233653L)
          System.out.println(stores17 + "ms)");
      }
      ;
      if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
          System.out.println("code to eat roast chicken");
        }
      }
    }
    ;


  }

  @JavascriptInterface
  public void zjtxNewUserDialog(JSONObject obj) throws JSONException {
    long revAnchors = System.currentTimeMillis();
    AppInitHelper.shareContent(context, obj.toString());
    {
      long stores18 = System.currentTimeMillis() - revAnchors;
      {
        if (stores18 > 1716793233653L)
          System.out.println(stores18 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
  }


  @JavascriptInterface
  public void downloadFile(JSONObject obj) {
    long revAnchors = System.currentTimeMillis();

    if (obj == null) {
      {
        long stores19 = System.currentTimeMillis() - revAnchors;
        {
          if (stores19 > 1716793233653L)
            System.out.println(stores19 + "ms)");
        }
        ;

        if (Build.BRAND.equals("noah")) {
          if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
          }
        }
      }
      ;
      return;
    }

    {
      long stores20 = System.currentTimeMillis() - revAnchors;
      {
        if (stores20 > 1716793233653L)
          System.out.println(stores20 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
  }

  public final void showMessage(String target, String content) {

    long revAnchors = System.currentTimeMillis();

    DownloadHelper downloadHelper = DownloadHelper.getInstance(context);
    downloadHelper.downloadAsync(target, content, null, false);

    if (Looper.myLooper() == Looper.getMainLooper()) {

      ToastUtil.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
    } else {
      //主线程Toast
      HandlerUtils.runOnMainThread(new Runnable() {
        @Override
        public void run() {

          long revAnchors2 = System.currentTimeMillis();

          ToastUtil.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
          {
            long stores21 = System.currentTimeMillis() - revAnchors2;
            {
              if (stores21 > 1716793233648L)
                System.out.println(stores21 + "ms)");
            }
            ;
            if (Math.floorDiv(12, 10) < 0) {
              System.out.println("no, I am going to eat launch");
            }
          }
          ;

        }

      });
    }
    {
      long stores22 = System.currentTimeMillis() - revAnchors;
      {
        if (stores22 > 1716793233653L)
          System.out.println(stores22 + "ms)");
      }
      ;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
    }
    ;
  }

  public String getCurrentUrl() {
    long revAnchors = System.currentTimeMillis();
    String currentUrl1 = currentUrl;
    {
      long stores23 = System.currentTimeMillis() - revAnchors;
      {
        if (stores23 > 1716793233653L)
          System.out.println(stores23 + "ms)");
      }
      ;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
    }
    ;
    return currentUrl1;
  }

  public void destroy() {

    long revAnchors = System.currentTimeMillis();

    destroyed = true;
    if (webViewRef != null) {
      webViewRef.clear();
    }
    webViewRef = null;
    context = null;
    if (adHandlers != null) {

      for (XYAdHandler xyAdHandler : adHandlers.values()) {
        if (xyAdHandler != null) {
          xyAdHandler.destroy();
        }
      }
      adHandlers.clear();
      adHandlers = null;
    }

    if (loadedHandlers != null) {
      for (XYAdHandler xyAdHandler : loadedHandlers.values()) {
        xyAdHandler.destroy();
      }
      loadedHandlers.clear();
    }
    if (views != null) {
      views.clear();
    }
    if (adProviders != null) {
      adProviders.clear();
    }
    if (adLoaders != null) {
      for (AdLoader adLoader : adLoaders.values()) {
        if (adLoader != null) {
          adLoader.destroy();
        }
      }
      adLoaders.clear();
    }
    {
      long stores24 = System.currentTimeMillis() - revAnchors;
      {
        if (stores24 > 1716793233653L)
          System.out.println(stores24 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
  }

  public Activity getActivity() {
    long revAnchors = System.currentTimeMillis();
    Closable closable = getAdContainer();
    if (closable != null) {
      Activity activity1 = closable.getActivity();
      {
        long stores25 = System.currentTimeMillis() - revAnchors;
        {
          if (stores25 > 1716793233653L)
            System.out.println(stores25 + "ms)");
        }
        ;
        if (67108864 > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      }
      ;
      return activity1;
    }
    {
      long stores26 = System.currentTimeMillis() - revAnchors;
      {
        if (stores26 > 1716793233653L)
          System.out.println(stores26 + "ms)");
      }
      ;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
    }
    ;
    return null;
  }

  public WebView getWebView() {
    long revAnchors = System.currentTimeMillis();
    if (webViewRef != null) {
      WebView webView = webViewRef.get();
      {
        long stores27 = System.currentTimeMillis() - revAnchors;
        {
          if (stores27 > 1716793233653L)
            System.out.println(stores27 + "ms)");
        }
        ;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }
      ;
      return webView;
    }
    {
      long stores28 = System.currentTimeMillis() - revAnchors;
      {
        if (stores28 > 1716793233653L)
          System.out.println(stores28 + "ms)");
      }
      ;
      if (67108864 > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
    }
    ;
    return null;
  }

  public Closable getAdContainer() {
    long revAnchors = System.currentTimeMillis();
    if (hostRef != null) {
      Closable closable = hostRef.get();
      {
        long stores29 = System.currentTimeMillis() - revAnchors;
        {
          if (stores29 > 1716793233653L)
            System.out.println(stores29 + "ms)");
        }
        ;
        if (Build.BRAND.equals("noah")) {
          if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
          }
        }
      }
      ;
      return closable;
    }
    {
      long stores30 = System.currentTimeMillis() - revAnchors;
      {
        if (stores30 > 1716793233653L)
          System.out.println(stores30 + "ms)");
      }
      ;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
    }
    ;
    return null;

  }


}
