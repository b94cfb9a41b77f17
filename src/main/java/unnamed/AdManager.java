package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Reports the user's actions on an own-SDK ad to the ad's listener, with the extras the view gives; and the ad
 * manager's state that the app's trackers read: its config, which blocks reports until the ad start lets them out.
 */
public class AdManager {
    public static final Config config = new Config();
    public static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The ad start once the sign-in config has come: the ad config is loaded, the start's positions preloaded. */
    public void initialize() {
        AdConfigManager.getInstance().initialize();
        AdPreloadManager2.getInstance().refreshAll();
    }

    public boolean isBlocked() {
        return config.isBlocked();
    }

    /** The sign-in hint closed with the user's yes while a page waited on the gate: that page's start goes on. */
    public void onLoginExit(Activity activity, Session session) {
        if (session != null && !activity.isFinishing()) {
            session.release();
        }
    }

    public static Config getConfig() {
        return config;
    }

    public static class Config {
        public volatile boolean blocked;

        public boolean isBlocked() {
            return blocked;
        }

        public void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }
    }

    public interface ExtraInfoProvider {
        Bundle getExtraInfo();
    }

    /** The name the ad pages give the provider of an event's extras. */
    public interface AdManagerExtraInfoProvider extends ExtraInfoProvider {
    }

    public static ExtraInfo newExtraInfo() {
        return new ExtraInfo();
    }

    /** A click on the ad: its listener hears the click, then the click's extras (time shown, state, slot). */
    public static void reportAd(MotionCallback callback, AdData2 data, String adId, ExtraInfoProvider provider) {
        if (callback == null) return;
        Bundle extra = provider != null ? provider.getExtraInfo() : new Bundle();
        extra.putString("adId", adId);
        callback.onAdClicked();
        callback.onStatusChanged(true, extra);
    }

    public static ExtraInfo builder() {
        return new ExtraInfo();
    }

    public static ExtraInfo extraInfoBuilder() {
        return new ExtraInfo();
    }

    /** The extras of a reward page's request: its play time, stalls, reason, position and the reward card's step. */
    public static AdRequestBuilder newBuilder() {
        return new AdRequestBuilder();
    }

    /** A click on an ad page (the reward video, the picture interstitial, the feed ad): as reportAd. */
    public static void requestAd(MotionCallback callback, AdData2 data, String source, ExtraInfoProvider provider) {
        reportAd(callback, data, source, provider);
    }

    public static void show(MotionCallback callback, AdData2 data, String scene, ExtraInfoProvider provider) {
        reportAd(callback, data, scene, provider);
    }

    public static void showAd(MotionCallback callback, AdData2 data, String adId, ExtraInfoProvider provider) {
        reportAd(callback, data, adId, provider);
    }

    public static void reportClick(MotionCallback callback, AdData2 data, String adId, ExtraInfoProvider provider) {
        reportAd(callback, data, adId, provider);
    }

    /** An event of a shown ad (1000: its video or picture shows, 1001: its end card shows), with its extras. */
    public static void showAd(int event, MotionCallback callback, ExtraInfoProvider provider) {
        if (callback == null) return;
        callback.onEvent(event, provider != null ? provider.getExtraInfo() : new Bundle());
    }

    public static void trackEvent(int event, MotionCallback callback, ExtraInfoProvider provider) {
        showAd(event, callback, provider);
    }

    public static class ExtraInfo {
        private final Bundle bundle = new Bundle();

        public ExtraInfo setTimeout(long timeout) {
            bundle.putLong("timeout", timeout);
            return this;
        }

        public ExtraInfo setDuration(long duration) {
            bundle.putLong("duration", duration);
            return this;
        }

        public ExtraInfo setState(int state) {
            bundle.putInt("state", state);
            return this;
        }

        public ExtraInfo setSlot(int slot) {
            bundle.putInt("slot", slot);
            return this;
        }

        public ExtraInfo setCountdown(long countdown) {
            bundle.putLong("countdown", countdown);
            return this;
        }

        public ExtraInfo setDownloadText(int reason) {
            bundle.putInt("reason", reason);
            return this;
        }

        public ExtraInfo setId(int id) {
            bundle.putInt("viewId", id);
            return this;
        }

        public ExtraInfo setCode(int code) {
            return setId(code);
        }

        public ExtraInfo setStatus(int status) {
            return setState(status);
        }

        public ExtraInfo setVideoDuration(long duration) {
            return setDuration(duration);
        }

        public ExtraInfo setPlayedDuration(long played) {
            bundle.putLong("played", played);
            return this;
        }

        public ExtraInfo setStallDuration(long stall) {
            bundle.putLong("stallDuration", stall);
            return this;
        }

        public ExtraInfo setStallCount(int count) {
            bundle.putInt("stallCount", count);
            return this;
        }

        public Bundle build() {
            return bundle;
        }
    }
}
