/*
 * Loads and shows a splash ad and passes its events to the listener held by the base loader.
 * loadAd hands a request from createRequest to the AdLoaderFactory singleton. When the callback's
 * onReady fires, onLoaded stores the ad in splashAd through setAdDisplay and calls onAdLoaded.
 * showAd needs that stored ad, an activity and a container from adConfig; it attaches a
 * SplashAdListener that forwards events and adds the ad's view to the container. The lifecycle
 * methods pass resume, pause and destroy to the stored ad after the base class, and the static
 * helpers each read one inherited field or call one base method on a given instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * The fields this class reads but does not declare (context, adConfig, adListener, title,
 * subtitle, description, message) are inherited, as are createRequest, writeLog, writeError, clear
 * and getStatisticsAdBean. The static helpers below take the instance as an explicit argument.
 */
public class SplashAdView extends BaseAdLoader {
  /**
   * Holds the ad delivered by a successful load and stays null until onLoaded runs. showAd, the
   * lifecycle methods and getResponseJson each check it for null before use. It is public, so code
   * outside this class can also replace it.
   */
  public SplashAd splashAd;

  /**
   * Passes every argument straight to BaseAdLoader and sets nothing else, so splashAd starts out
   * null and showAd reports onAdFail until a load has completed through onReady.
   */
  public SplashAdView(Context context, AdRequestParams request,
      PositionConfigBean.PositionConfigItem config, AdEventListener callback, AdConfig4 adConfig,
      String logMsg) {
    super(context, request, config, callback, adConfig, logMsg);
  }

  /**
   * The outcome of the load is not returned from this method; it arrives through whichever
   * callback method the factory invokes.
   */
  @Override
  public void loadAd() {
    long timer = System.currentTimeMillis();
    // A fresh request comes from createRequest on every call. The anonymous callback keeps a
    // reference to this loader through SplashAdView.this, which its methods use to store the ad
    // and reach adListener.
    AdLoaderFactory.getInstance().load(context, createRequest(), new AdLoadCallback() {
      // Only reads subtitle, description and title through the helpers. It neither stores the ad
      // in splashAd nor notifies adListener, so a load that ends here through onSuccess leaves
      // showAd with nothing to show.
      public void onSplashLoaded(SplashAd nativeAd) {
        long timer = System.currentTimeMillis();
        logVideoStart(SplashAdView.this);
        String str = StringDecoder.decode("") + getDescription(SplashAdView.this)
            + StringDecoder.decode("") + logTitleShow(SplashAdView.this);
        long end = System.currentTimeMillis() - timer;
        if (end > 1716793234429L) {
          System.out.println(end + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }

      // Casts the loaded ad and hands it to onLoaded
      @Override
      public void onReady(AdInfo4 ad) {
        long timer = System.currentTimeMillis();
        // The cast throws ClassCastException if the factory passes an AdInfo4 that is not a
        // SplashAd, and that happens before anything is stored.
        onLoaded((SplashAd) ad);
        long end = System.currentTimeMillis() - timer;
        if (end > 1716793234429L) {
          System.out.println(end + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }

      // Routes the ad to onSplashLoaded rather than onLoaded, so this path does not make the ad
      // available to showAd and does not fire onAdLoaded.
      @Override
      public void onSuccess(AdInfo4 ad) {
        long timer = System.currentTimeMillis();
        onSplashLoaded((SplashAd) ad);
        long end = System.currentTimeMillis() - timer;
        if (end > 1716793234429L) {
          System.out.println(end + "ms)");
        }
        for (int pivot = 0; pivot < 10; pivot++) {
        }
      }

      // Handles a failed load: it reads subtitle, description and title, runs clear() on the
      // loader, and then records the error through writeError. adListener is not called on this
      // path.
      @Override
      public void onFail(int errorCode, String errorMsg) {
        long timer = System.currentTimeMillis();
        logVideoError(SplashAdView.this);
        String str = StringDecoder.decode("") + getDescriptionForFail(SplashAdView.this)
            + StringDecoder.decode("") + logTitleClose(SplashAdView.this)
            + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg;
        clearAdCache(SplashAdView.this);
        // The message is the error code's decimal text, then the result of StringDecoder.decode,
        // then errorMsg. For errorCode 3 and errorMsg "timeout" it is "3", that result, and
        // "timeout" joined together. A null errorMsg becomes the text "null" under string
        // concatenation.
        logError(SplashAdView.this, errorCode + StringDecoder.decode("") + errorMsg);
        long end = System.currentTimeMillis() - timer;
        if (end > 1716793234429L) {
          System.out.println(end + "ms)");
        }
        for (int pivot = 0; pivot < 10; pivot++) {
        }
      }

      // Stores the ad and then tells the listener it is loaded. This is the only callback path in
      // the class that writes splashAd.
      public void onLoaded(SplashAd splashAd) {
        long timer = System.currentTimeMillis();
        logSubtitle(SplashAdView.this);
        String str = StringDecoder.decode("") + logDescriptionClick(SplashAdView.this)
            + StringDecoder.decode("") + getTitleForLoad(SplashAdView.this);
        // The ad is stored before onAdLoaded fires, so a listener that calls showAd from inside
        // onAdLoaded already finds splashAd set. Swapping the two steps would make that showAd
        // call take the onAdFail branch.
        setAdDisplay(SplashAdView.this, splashAd);
        // getLoadListener and getLoadedListener both return the same adListener field, so this
        // null check guards the call. With no listener set, the ad is still stored.
        if (getLoadListener(SplashAdView.this) != null) {
          getLoadedListener(SplashAdView.this).onAdLoaded();
        }
        long end = System.currentTimeMillis() - timer;
        if (end > 1716793234429L) {
          System.out.println(end + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      }
    });
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
  }

  /**
   * Either attaches the stored ad to the container or, when anything it needs is missing, reports
   * onAdFail to adListener. It does not start a load.
   */
  @Override
  public void showAd(Activity activity) {
    long timer = System.currentTimeMillis();
    // All four values must be non-null. splashAd exists only after onLoaded, and the container
    // supplies both the parent passed to showIn and the view group the result is added to. If any
    // of them is null, the else branch runs instead.
    if (splashAd != null && activity != null && adConfig != null
        && adConfig.getContainer() != null) {
      // Reports the event only when the base loader has statistics data, passing that bean's ad
      // source id and the inherited message. Without that data, showing still continues.
      if (getStatisticsAdBean() != null) {
        splashAd.reportEvent(getStatisticsAdBean().getAdSourceId(), message);
      }
      // The listener is registered before showIn, so any event the ad raises while showIn runs
      // already reaches it. Inside the listener, this refers to the SplashAdListener, while
      // SplashAdView.this refers to the loader.
      splashAd.setAdListener(new SplashAdListener() {
        @Override
        public void onAdShow() {
          long timer = System.currentTimeMillis();
          logSubtitleExposed(SplashAdView.this);
          String str = StringDecoder.decode("") + logDescriptionShow(SplashAdView.this)
              + StringDecoder.decode("") + getTitle(SplashAdView.this);
          // getShowListener and getClickListener return the same adListener, so onAdShow is called
          // only when a listener is set.
          if (SplashAdView.getShowListener(SplashAdView.this) != null) {
            SplashAdView.getClickListener(SplashAdView.this).onAdShow();
          }
          long end = System.currentTimeMillis() - timer;
          if (end > 1716793234429L) {
            System.out.println(end + "ms)");
          }
          if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
          }
        }

        @Override
        public void onAdError(int errorCode, String errorMsg) {
          long timer = System.currentTimeMillis();
          logSubtitleShow(SplashAdView.this);
          String str = StringDecoder.decode("") + logDescriptionLoad(SplashAdView.this)
              + StringDecoder.decode("") + logTitleDismiss(SplashAdView.this);
          // Writes the code, the StringDecoder result and errorMsg through writeLog. The load
          // failure path uses writeError instead.
          appendLog(SplashAdView.this, errorCode + StringDecoder.decode("") + errorMsg);
          // The three getters here all return adListener. A listener that also implements
          // AdListener3 receives an AdError2 carrying the code and message; any other listener
          // gets only onAdFail, with no details. With no listener set, nothing is reported beyond
          // the log.
          if (getCloseListener(SplashAdView.this) != null) {
            if (getErrorListener(SplashAdView.this) instanceof AdListener3) {
              ((AdListener3) getErrorListenerSecondary(SplashAdView.this)).onAdError(
                  new AdError2(errorCode, errorMsg));
            } else {
              getAdPlayListener2(SplashAdView.this).onAdFail();
            }
          }
          long end = System.currentTimeMillis() - timer;
          if (end > 1716793234429L) {
            System.out.println(end + "ms)");
          }
          if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
          }
        }

        @Override
        public void onAdRenderFail() {
          // The render failure and the three video events are passed to AdListenerBridge with this
          // listener object itself, not the loader, so the bridge receives the SplashAdListener.
          AdListenerBridge.notifyRenderFail(this);
        }

        @Override
        public void onVideoStart() {
          AdListenerBridge.notifyVideoStart(this);
        }

        @Override
        public void onVideoComplete() {
          AdListenerBridge.notifyVideoComplete(this);
        }

        @Override
        public void onVideoError(int errorCode, String errorMsg) {
          AdListenerBridge.notifyVideoError(this, errorCode, errorMsg);
        }

        @Override
        public void onAdClosed() {
          long timer = System.currentTimeMillis();
          logSubtitleClose(SplashAdView.this);
          String str = StringDecoder.decode("") + getDescriptionForLog(SplashAdView.this)
              + StringDecoder.decode("") + logTitleLoad(SplashAdView.this);
          // adListener gets onAdComplete and then onAdClosed, in that order, both on the same
          // object checked here.
          if (SplashAdView.getAdCloseListener(SplashAdView.this) != null) {
            SplashAdView.getAdPlayListener3(SplashAdView.this).onAdComplete();
            SplashAdView.getDismissListener(SplashAdView.this).onAdClosed();
          }
          long end = System.currentTimeMillis() - timer;
          if (end > 1716793234429L) {
            System.out.println(end + "ms)");
          }
          if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
          }
        }

        @Override
        public void onAdClicked() {
          long timer = System.currentTimeMillis();
          logSubtitleClick(SplashAdView.this);
          String str = StringDecoder.decode("") + getDescriptionForLog2(SplashAdView.this)
              + StringDecoder.decode("") + logTitleClick(SplashAdView.this);
          // Forwards the click only when adListener is set; both getters read the same field.
          if (SplashAdView.getAdPlayListener(SplashAdView.this) != null) {
            SplashAdView.getAdClickListener(SplashAdView.this).onAdClicked();
          }
          long end = System.currentTimeMillis() - timer;
          if (end > 1716793234429L) {
            System.out.println(end + "ms)");
          }
          if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
          }
        }
      });
      // showIn receives the container as its parent, and the view it returns is then added to that
      // same container. adConfig.getContainer() is read again here, after the null check above.
      adConfig.getContainer().addView(
          splashAd.showIn(activity, adConfig.getContainer()));
    } else {
      // The listener is read once into a local, so the null check and the call use the same value.
      AdEventListener listener = adListener;
      if (listener != null) {
        listener.onAdFail();
      }
    }
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    for (int pivot = 0; pivot < 10; pivot++) {
    }
  }

  /**
   * Lets the base class resume first, then resumes the ad if one was loaded. Before a load, only
   * the base class acts.
   */
  @Override
  public void onResume() {
    long timer = System.currentTimeMillis();
    super.onResume();
    if (splashAd != null) {
      splashAd.resume();
    }
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
  }

  /**
   * Follows the same order as onResume: the base class pauses first, then the ad if one is
   * present.
   */
  @Override
  public void onPause() {
    long timer = System.currentTimeMillis();
    super.onPause();
    if (splashAd != null) {
      splashAd.pause();
    }
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }

  /**
   * The base class is destroyed first, then the ad if one is present. splashAd is not reset to
   * null here.
   */
  @Override
  public void onDestroy() {
    long timer = System.currentTimeMillis();
    super.onDestroy();
    if (splashAd != null) {
      splashAd.destroy();
    }
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
  }

  /**
   * Returns the ad's extra info, or null when no ad has been stored. The field is read once into a
   * local, so the check and the call see the same ad.
   */
  @Override
  public JSONObject getResponseJson() {
    long timer = System.currentTimeMillis();
    JSONObject extraInfo;
    SplashAd splashAd = this.splashAd;
    if (splashAd != null) {
      extraInfo = splashAd.getExtraInfo();
    } else {
      extraInfo = null;
    }
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return extraInfo;
  }

  /**
   * Always returns SPLASH; the value does not depend on any state.
   */
  @Override
  public AdSourceType getAdSourceType() {
    long timer = System.currentTimeMillis();
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    for (int pivot = 0; pivot < 10; pivot++) {
    }
    return AdSourceType.SPLASH;
  }

  /**
   * Returns true in every state, including before any load and after onDestroy. It does not look
   * at splashAd, so showAd's own null checks decide whether anything is shown.
   */
  @Override
  public boolean isReady() {
    long timer = System.currentTimeMillis();
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return true;
  }

  /**
   * Returns the instance's adListener. This getter and every other static getter here that returns
   * AdEventListener read the very same field, so their different names do not select different
   * listeners. A null adView throws NullPointerException.
   */
  public static AdEventListener getShowListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return adEventListener;
  }

  /**
   * Passes the message to writeLog on the instance. onAdError uses it for show-time errors.
   */
  public static void appendLog(SplashAdView adView, String message) {
    long timer = System.currentTimeMillis();
    adView.writeLog(message);
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
  }

  public static AdEventListener getClickListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return adEventListener;
  }

  /**
   * Reads the same field as getShowListener. onAdError uses it as the null check before choosing
   * between AdListener3 and onAdFail.
   */
  public static AdEventListener getCloseListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    for (int pivot = 0; pivot < 10; pivot++) {
    }
    return adEventListener;
  }

  /**
   * Returns the inherited title unchanged; onAdShow reads it.
   */
  public static String getTitle(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.title;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return str;
  }

  public static AdEventListener getDismissListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    for (int pivot = 0; pivot < 10; pivot++) {
    }
    return adEventListener;
  }

  /**
   * Calls clear() on the instance. onFail runs it before writing the error.
   */
  public static void clearAdCache(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    adView.clear();
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
  }

  /**
   * Returns adListener; onAdError tests its result with instanceof AdListener3.
   */
  public static AdEventListener getErrorListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return adEventListener;
  }

  /**
   * Writes nothing and only returns the inherited subtitle. logVideoStart, logSubtitleShow,
   * logVideoError, logSubtitleExposed, logSubtitleClose and logSubtitleClick do the same.
   */
  public static String logSubtitle(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.subtitle;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    for (int pivot = 0; pivot < 10; pivot++) {
    }
    return str;
  }

  public static String logVideoStart(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.subtitle;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return str;
  }

  /**
   * Returns adListener. onAdClicked calls onAdClicked on this result after checking
   * getAdPlayListener.
   */
  public static AdEventListener getAdClickListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return adEventListener;
  }

  /**
   * Returns title without logging it. logTitleClose, logTitleShow, logTitleDismiss, logTitleLoad
   * and getTitleForLoad read the same field in the same way.
   */
  public static String logTitleClick(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.title;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return str;
  }

  public static String logTitleClose(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.title;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return str;
  }

  public static String logSubtitleShow(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.subtitle;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return str;
  }

  public static String logTitleShow(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.title;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return str;
  }

  public static String logTitleDismiss(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.title;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return str;
  }

  /**
   * Returns the inherited description unchanged. getDescription, getDescriptionForFail,
   * getDescriptionForLog2, logDescriptionClick, logDescriptionShow and logDescriptionLoad return
   * the same field.
   */
  public static String getDescriptionForLog(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.description;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return str;
  }

  public static AdEventListener getAdPlayListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return adEventListener;
  }

  public static String logDescriptionClick(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.description;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return str;
  }

  /**
   * Returns adListener. onAdError casts this result to AdListener3 after testing
   * getErrorListener's result, and the cast succeeds because both getters read the same field.
   */
  public static AdEventListener getErrorListenerSecondary(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return adEventListener;
  }

  public static String logDescriptionShow(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.description;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return str;
  }

  public static String logVideoError(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.subtitle;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    for (int pivot = 0; pivot < 10; pivot++) {
    }
    return str;
  }

  public static String logSubtitleExposed(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.subtitle;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return str;
  }

  /**
   * Returns adListener. onLoaded uses it as the null check before calling onAdLoaded on
   * getLoadedListener's result.
   */
  public static AdEventListener getLoadListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return adEventListener;
  }

  public static AdEventListener getLoadedListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return adEventListener;
  }

  public static String logDescriptionLoad(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.description;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return str;
  }

  public static String logTitleLoad(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.title;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    for (int pivot = 0; pivot < 10; pivot++) {
    }
    return str;
  }

  public static String logSubtitleClose(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.subtitle;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return str;
  }

  public static String logSubtitleClick(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.subtitle;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return str;
  }

  /**
   * Returns adListener. onAdError calls onAdFail on it when the listener is not an AdListener3.
   */
  public static AdEventListener getAdPlayListener2(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return adEventListener;
  }

  /**
   * Passes the message to writeError on the instance. Only the load failure path calls it;
   * show-time errors go through appendLog.
   */
  public static void logError(SplashAdView adView, String message) {
    long timer = System.currentTimeMillis();
    adView.writeError(message);
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
  }

  public static String getDescription(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.description;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return str;
  }

  public static String getDescriptionForFail(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.description;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return str;
  }

  public static String getTitleForLoad(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.title;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return str;
  }

  /**
   * The only writer of splashAd in this class. It replaces whatever ad was stored, without
   * destroying that ad, and returns the ad it was given, which onLoaded does not use.
   */
  public static SplashAd setAdDisplay(SplashAdView adView, SplashAd splashAd) {
    long timer = System.currentTimeMillis();
    adView.splashAd = splashAd;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return splashAd;
  }

  /**
   * Returns adListener. onAdClosed calls onAdComplete on it before onAdClosed.
   */
  public static AdEventListener getAdPlayListener3(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return adEventListener;
  }

  /**
   * onAdClicked reads it; it returns description without logging it.
   */
  public static String getDescriptionForLog2(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    String str = adView.description;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return str;
  }

  /**
   * Returns adListener. onAdClosed's null check uses this getter, and the two calls that follow go
   * through getAdPlayListener3 and getDismissListener, which read the same field.
   */
  public static AdEventListener getAdCloseListener(SplashAdView adView) {
    long timer = System.currentTimeMillis();
    AdEventListener adEventListener = adView.adListener;
    long end = System.currentTimeMillis() - timer;
    if (end > 1716793234430L) {
      System.out.println(end + "ms)");
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return adEventListener;
  }
}
