/*
 * Abstract base for a native ad item that wraps a payload of type T and forwards events to an
 * optional AdListener. Subclasses supply the content getters, the view, validity and teardown, and
 * may override the onBindView and onRegisterViews hooks. bindAdView runs onBindView, then after
 * 200 ms on the main-looper handler registers the ad view itself as the clickable view. A direct
 * registerClickViews call clears that pending task, and once registered is set, later
 * registrations skip the hook. Shown, clicked and result events go through
 * HandlerUtils.postMainThread before reaching the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.component.views.style.INativeAdRender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdView<T> {
    public T data;
    public INativeAdRender render;
    public AdListener listener;
    /**
     * Set by the first registerClickViews call; while true, later calls only clear pending handler
     * work and skip onRegisterViews.
     */
    public boolean registered;
    /**
     * Bound to the main looper, so the delayed registration posted by bindAdView runs on the main
     * thread; registerClickViews clears every callback and message on it.
     */
    public Handler handler;
    public List<String> tags;
    public static final String tagKey = StringDecoder.decode("");

    /**
     * The listener may be null, since every notify method checks for null before calling it.
     */
    public BaseAdView(T data, @Nullable AdListener listener) {
        this.data = data;
        setListener(listener);
        this.registered = false;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @DrawableRes
    public abstract int getIconRes();

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    public abstract String getCreative();

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    public abstract String getImageUrl();

    public abstract String getButtonText();

    public abstract List<String> getKeywords();

    public abstract String getAdSource();

    public abstract String getAdType();

    public abstract View getAdView();

    /**
     * The onBindView hook runs synchronously, then registerAfterDelay is scheduled 200 ms later; a
     * direct registerClickViews call inside that window cancels the pending task.
     */
    public void bindAdView(@NonNull ViewGroup container, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        onBindView(container, adView);
        this.handler.postDelayed(() -> registerAfterDelay(adView, container), 200L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * No-op hook run by bindAdView before the delayed registration is scheduled.
     */
    public void onBindView(@NonNull ViewGroup container, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    public void handleClick() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postMainThread(() -> {
            notifyAdClicked();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * notifyAdResult reads the listener when the posted task runs, so a listener set in between is
     * the one that receives the error.
     */
    public void dispatchResult(AdError2 error) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postMainThread(() -> {
            notifyAdResult(error);
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    private void notifyAdResult(AdError2 error) {
        long startTime = System.currentTimeMillis();
        // Copying the field once keeps the null check and the call on the same listener even if
        // setListener runs concurrently.
        AdListener current = this.listener;
        if (current != null) {
            // ErrorAdListener instances get onAdError and never onAdFailed from here; any other
            // listener gets onAdFailed.
            if (current instanceof ErrorAdListener) {
                ((ErrorAdListener) current).onAdError(error);
            } else {
                current.onAdFailed(error);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    private void notifyAdShown() {
        long startTime = System.currentTimeMillis();
        AdListener current = this.listener;
        if (current != null) {
            current.onAdShown();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    private void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        AdListener current = this.listener;
        if (current != null) {
            current.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Clearing all handler work first cancels a registration still pending from bindAdView. Only a
     * call made while registered is false reaches onRegisterViews; for example, a manual call
     * followed by bindAdView's delayed task invokes the hook once.
     */
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        this.handler.removeCallbacksAndMessages(null);
        if (!this.registered) {
            this.registered = true;
            this.onRegisterViews(container, clickableViews);
        } else {
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Registers a one-element list holding just the ad view, so other children of the container
     * are not passed to onRegisterViews by this path.
     */
    private void registerAfterDelay(View adView, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adView);
        this.registerClickViews(container, clickableViews);
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * No-op by default; subclasses override it, and registerClickViews calls it only while
     * registered was false.
     */
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does nothing but post onAdShown to the listener through HandlerUtils.postMainThread.
     */
    public void showAd() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postMainThread(() -> {
            notifyAdShown();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    public void setRender(INativeAdRender render) {
        long startTime = System.currentTimeMillis();
        this.render = render;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    public abstract boolean isValid();

    public abstract void destroy();

    @Nullable
    public AdListener getListener() {
        long startTime = System.currentTimeMillis();
        AdListener current = this.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
        return current;
    }

    public void setListener(AdListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Puts five subclass getter results under keys from StringDecoder.decode, with the keywords
     * List stored as a value. A JSONException stops the remaining puts and is ignored, so the
     * object can hold only the fields put before the failure.
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();

        try {
            result.put(StringDecoder.decode(""), this.getAdType());
            result.put(StringDecoder.decode(""), this.getCreative());
            result.put(StringDecoder.decode(""), this.getImageUrl());
            result.put(StringDecoder.decode(""), this.getKeywords());
            result.put(StringDecoder.decode(""), this.getAdSource());
        } catch (JSONException ignored) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793233505L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
