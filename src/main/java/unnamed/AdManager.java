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

        public Bundle build() {
            return bundle;
        }
    }
}
