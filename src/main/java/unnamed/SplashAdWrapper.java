/*
 * Loads and shows a splash-screen ad through the KsAdSDK library and passes its load and display
 * callbacks on to the event listener held by the KuaiShouBidAd base class. loadAd hands
 * loadSplashAd to runIfSdkReady. After a non-null load, the SDK ad is stored in splashAd and
 * onAdLoaded fires; a load error or a null ad instead calls destroy and records an error message.
 * show needs splashAd and a container source, asks the SDK for a view wired to an interaction
 * listener, and adds that view to the container. Each static helper takes the wrapper as an
 * explicit argument and does one of four things: reads the base class's adTag or eventListener,
 * stores or reads splashAd, or forwards to destroy or recordError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Adds no state beyond splashAd; request parameters, listener, tag and container come from the
 * base class through the constructor.
 */
public class SplashAdWrapper extends KuaiShouBidAd {

    /**
     * Stays null until a load callback delivers a non-null ad and setSplashAd stores it. show
     * checks it before displaying, and showSplashAd and getAdInfo dereference it directly.
     */
    public KsSplashScreenAd splashAd;

    /**
     * Hands every argument unchanged to KuaiShouBidAd; splashAd starts out null and is filled only
     * by a successful load.
     */
    public SplashAdWrapper(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener eventListener, AdContainerParams containerParams, String positionId) {
        super(context, requestParams, positionConfigItem, eventListener, containerParams, positionId);
    }

    /**
     * Used by the load error path so that a failed request calls the base class's destroy before
     * the error text is recorded.
     */
    public static void resetSplashAd(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.destroy();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
        	System.out.println("i will go to cinema but not a kfc");
        }
        return;
    }

    /**
     * Returns the same ad it was given, null included, so a caller can store the ad and keep using
     * it in one expression.
     */
    public static KsSplashScreenAd setSplashAd(SplashAdWrapper wrapper, KsSplashScreenAd ad) {
        long startTime = System.currentTimeMillis();
        wrapper.splashAd = ad;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("code to eat roast chicken");
        }
        return ad;
    }

    /**
     * Returns the base class's eventListener, which may be null. onAdClicked tests this result and
     * then calls getClickCallback, which reads the same field, so the test and the call concern
     * one listener object.
     */
    public static AdEventListener getClickCallbackOrNull(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Forwards to the base class's recordError, exactly as reportLoadError does; it is used for
     * the null-ad case and for display errors.
     */
    public static void reportErrorLog(SplashAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.recordError(message);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        for(int i = 0; i < 10; i ++) {
        }
        return;
    }

    /**
     * Reads the same eventListener field as the OrNull variant, so it is called only after
     * getLoadCallbackOrNull has returned non-null.
     */
    public static AdEventListener getLoadCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns the base class's adTag; every tag getter in this class returns that same field.
     */
    public static String getShowEndTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.adTag;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
        	System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    /**
     * Builds the scene from the base class's builder and starts the request. The SDK's listener
     * delivers the result later, so this method returns before any of the callbacks below run.
     */
    private void loadSplashAd() {
        long startTime = System.currentTimeMillis();
        KsScene ksScene = buildSceneBuilder().build();
        // The anonymous listener keeps a reference to this wrapper and reaches its state only
        // through the static helpers, passing SplashAdWrapper.this.
        KsAdSDK.getLoadManager().loadSplashScreenAd(ksScene,new KsLoadManager.SplashScreenAdListener() {
            // Load failure path: calls destroy through resetSplashAd, then records the SDK's error
            // code and message joined by a decoded separator, such as code i followed by text s.
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                getErrorTag(SplashAdWrapper.this);
                String message = StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                // destroy runs before the message is recorded, so recordError sees the wrapper
                // after it has been torn down.
                resetSplashAd(SplashAdWrapper.this);
                reportLoadError(SplashAdWrapper.this, i + StringDecoder.decode("") + s);
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(67108864L > System.currentTimeMillis()) {
                	System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Success path of the request; the SDK may still pass a null ad, and that case is
            // treated as a failure.
            @Override
            public void onSplashScreenAdLoad(@androidx.annotation.Nullable KsSplashScreenAd ksSplashScreenAd) {
                long startTime = System.currentTimeMillis();
                getAdTagCopy(SplashAdWrapper.this);
                String message = StringDecoder.decode("") + ksSplashScreenAd;
                // A null ad calls destroy, records an error, and returns before splashAd is
                // assigned, so show() will later find splashAd null and do nothing.
                if (ksSplashScreenAd == null) {
                    handleEmptyAd(SplashAdWrapper.this);
                    reportErrorLog(SplashAdWrapper.this, StringDecoder.decode(""));
                    long executionTime = System.currentTimeMillis() - startTime;
                    if(executionTime > 1716793239629L) {
                    	System.out.println(executionTime + "ms)");
                    }
                    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    	System.out.println("code to eat roast chicken");
                    }
                    return;
                }
                // The ad must be stored first, because the next line reads it back through
                // getSplashAd rather than using the callback argument.
                setSplashAd(SplashAdWrapper.this, ksSplashScreenAd);
                // Passes the ad's media extra info to the base class's applyExtras before the
                // listener hears about the load, so that data is applied by the time onAdLoaded
                // runs.
                applyExtras(getSplashAd(SplashAdWrapper.this).getMediaExtraInfo());
                // Notifies the listener only when one is set; a null eventListener means a
                // successful load is silent.
                if (getLoadCallbackOrNull(SplashAdWrapper.this) != null) {
                    getLoadCallback(SplashAdWrapper.this).onAdLoaded();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(67108864L > System.currentTimeMillis()) {
                	System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Only the timing code runs here; the request result code i is not stored or
            // forwarded.
            @Override
            public void onRequestResult(int i) {
                long startTime = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(67108864L > System.currentTimeMillis()) {
                	System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
        	System.out.println("i will go to cinema but not a kfc");
        }
        return;
    }

    /**
     * Returns adTag; used by the display error callback.
     */
    public static String getAdTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String adTag = wrapper.adTag;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
        	System.out.println("no, I am going to eat launch");
        }
        return adTag;
    }

    /**
     * Returns adTag; used at the start of the skip callback.
     */
    public static String getSkipTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String adTag = wrapper.adTag;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return adTag;
    }

    /**
     * Same eventListener read as getLoadCallback; the load callback uses this one for the null
     * test.
     */
    public static AdEventListener getLoadCallbackOrNull(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adTag; called first in the load error callback.
     */
    public static String getErrorTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String adTag = wrapper.adTag;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
        	System.out.println("i will go to cinema but not a kfc");
        }
        return adTag;
    }

    /**
     * Null test used by both the show-start and show-error callbacks before they call
     * getShowCallback.
     */
    public static AdEventListener getShowCallbackOrNull(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        for(int i = 0; i < 10; i ++) {
        }
        return listener;
    }

    /**
     * Null test for the show-end callback, which then calls onAdClosed on getDismissCallback, the
     * same field.
     */
    public static AdEventListener getShowEndCallbackOrNull(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
        	System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Precondition: splashAd is non-null, because getView is called on it without a check; show()
     * enforces this before calling. The container receives the SDK view.
     */
    public final void showSplashAd(Activity activity, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        // Maps each SDK interaction event to the base listener. Clicks go to onAdClicked, a
        // display error to onAdShowFailed, show start to handleResponse, and both skip and show
        // end to onAdClosed. The three download-tip events only run timing code.
        KsSplashScreenAd.SplashScreenAdInteractionListener listener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            // Forwards a click to the listener when one is set; nothing else changes.
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                getClickTag(SplashAdWrapper.this);
                StringDecoder.decode("");
                if (getClickCallbackOrNull(SplashAdWrapper.this) != null) {
                    getClickCallback(SplashAdWrapper.this).onAdClicked();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(67108864L > System.currentTimeMillis()) {
                	System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Records the code and text joined by decoded separators, then wraps the same code and
            // text in an AdError2 for onAdShowFailed. For example, code 5 with text s produces
            // AdError2(5, s).
            @Override
            public void onAdShowError(int i, String s) {
                long startTime = System.currentTimeMillis();
                getAdTag(SplashAdWrapper.this);
                String message = StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                reportErrorLog(SplashAdWrapper.this, message);
                if (getShowCallbackOrNull(SplashAdWrapper.this) != null) {
                    getShowCallback(SplashAdWrapper.this).onAdShowFailed(new AdError2(i, s));
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(67108864L > System.currentTimeMillis()) {
                	System.out.println("i will go to cinema but not a kfc");
                }
            }

            // A skip is reported to the listener as onAdClosed, the same call that show end makes.
            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                getSkipTag(SplashAdWrapper.this);
                StringDecoder.decode("");
                // Tests getSkipCallback but calls getCloseCallback; both return eventListener, so
                // the test guards the object that is called.
                if (getSkipCallback(SplashAdWrapper.this) != null) {
                    getCloseCallback(SplashAdWrapper.this).onAdClosed();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                for(int i = 0; i < 10; i ++) {
                }
            }

            // Show start is reported through handleResponse on the listener rather than through a
            // dedicated show method.
            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                getShowStartTag(SplashAdWrapper.this);
                StringDecoder.decode("");
                if (getShowCallbackOrNull(SplashAdWrapper.this) != null) {
                    getShowCallback(SplashAdWrapper.this).handleResponse();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(67108864L > System.currentTimeMillis()) {
                	System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Show end also ends in onAdClosed. A listener can therefore receive onAdClosed from
            // both this callback and the skip callback.
            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                getShowEndTag(SplashAdWrapper.this);
                StringDecoder.decode("");
                if (getShowEndCallbackOrNull(SplashAdWrapper.this) != null) {
                    getDismissCallback(SplashAdWrapper.this).onAdClosed();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                	System.out.println("code to eat roast chicken");
                }
            }

            // Download-tip dialog show, dismiss and cancel events are accepted but not passed to
            // the listener.
            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                	System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(Math.floorDiv(12, 10) < 0) {
                	System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1716793239629L) {
                	System.out.println(executionTime + "ms)");
                }
                if(67108864L > System.currentTimeMillis()) {
                	System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        // The SDK builds the splash view and holds the interaction listener, so every callback
        // above depends on this call.
        View view = splashAd.getView(activity, listener);
        // If the SDK returns no view, nothing is attached and this method sends no callback of its
        // own.
        if (view != null) {
            container.addView(view);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return;
    }

    /**
     * Same forwarding to recordError as reportErrorLog; used only by the load error callback.
     */
    public static void reportLoadError(SplashAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.recordError(message);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return;
    }

    /**
     * Returns eventListener; the show-end callback calls onAdClosed on it after
     * getShowEndCallbackOrNull tests the same field.
     */
    public static AdEventListener getDismissCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return listener;
    }

    // Reads the ad template from the SDK object by reflection and returns its first ad info
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        AdTemplate adTemplate;
        AdInfo adInfo;
        // getDeclaredField searches only the runtime class of splashAd, not its superclasses, and
        // throws NoSuchFieldException if no field has the decoded name. A null splashAd throws a
        // NullPointerException first; the method's throws Throwable passes both to the caller.
        Field declaredField = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an
        // AdTemplate.
        adTemplate = (AdTemplate) declaredField.get(this.splashAd);
        // A missing template or an empty list gives null. Otherwise the first entry is returned:
        // with two AdInfo entries, index 0 is chosen and index 1 is ignored.
        if (adTemplate == null || adTemplate.adInfoList.size() <= 0) {
            adInfo = null;
        } else {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
        	System.out.println("no, I am going to eat launch");
        }
        return adInfo;
    }

    /**
     * Called when the SDK reports success with a null ad; tears the wrapper down with destroy, the
     * same as the error path.
     */
    public static void handleEmptyAd(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.destroy();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return;
    }

    /**
     * Returns adTag; called at the start of the show-start callback.
     */
    public static String getShowStartTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String tag = wrapper.adTag;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
        	System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    /**
     * Returns true whether or not an ad has loaded. show() therefore does its own splashAd null
     * check instead of relying on this value.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Returns eventListener, on which the show callbacks call handleResponse or onAdShowFailed
     * after the OrNull check.
     */
    public static AdEventListener getShowCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
        	System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns adTag; called first in the load-success callback.
     */
    public static String getAdTagCopy(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String adTag = wrapper.adTag;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
        	System.out.println("i will go to cinema but not a kfc");
        }
        return adTag;
    }

    /**
     * Reads the field that setSplashAd wrote; the load callback uses it to fetch media extra info
     * from the stored ad.
     */
    public static KsSplashScreenAd getSplashAd(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        KsSplashScreenAd ad = wrapper.splashAd;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        for(int i = 0; i < 10; i ++) {
        }
        return ad;
    }

    /**
     * Returns eventListener for onAdClicked, after getClickCallbackOrNull has checked that it is
     * non-null.
     */
    public static AdEventListener getClickCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adTag; called first in the click callback.
     */
    public static String getClickTag(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String adTag = wrapper.adTag;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return adTag;
    }

    /**
     * Returns eventListener; the skip callback calls onAdClosed on it.
     */
    public static AdEventListener getCloseCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
        	System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Null test in the skip callback; it reads the same field as getCloseCallback.
     */
    public static AdEventListener getSkipCallback(SplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        	System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Displays the ad in the container that containerParams supplies. The activity is used only to
     * build the SDK view.
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All three values must be present, splashAd, containerParams and its source. If any one
        // is null, show does nothing and gives no callback or error.
        if (this.splashAd != null && containerParams != null && containerParams.getSource() != null) {
            showSplashAd(activity, containerParams.getSource());
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        for(int i = 0; i < 10; i ++) {
        }
        return;
    }

    /**
     * Entry point for loading; it does not fetch directly but delegates to the base class's
     * readiness gate.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // loadSplashAd is passed as a deferred action, and runIfSdkReady in the base class decides
        // whether and when the request starts.
        runIfSdkReady(() -> loadSplashAd());
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1716793239629L) {
        	System.out.println(executionTime + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
        	System.out.println("no, I am going to eat launch");
        }
        return;
    }
}
