/*
 * Shows interstitial ads when listed activities come back to the foreground, driven by activity
 * listener callbacks. Foreground handling stops when an ad is pending or the activity's name is
 * absent from excludedActivities. Otherwise it checks ConfigSwitch, preloads a new-user ad, then
 * builds and shows an ad through AdHelper unless FrequencyLimit blocks it. adHandler holds the
 * most recently created ad, and each showInterstitial or loadAd call replaces it.
 */
package unnamed;

import android.app.Activity;

import com.calvevan.major.business.ad.NewUserInsertAd;
import com.calvevan.major.module.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * 插屏广告管理。
 */
public class InterstitialAdManager implements ActivityLifecycleManager.ActivityListener {

    public static InterstitialAdManager instance;
    public NewUserInsertAd newUserInsertAd = new NewUserInsertAd();
    public boolean skipNextAd = false;
    public boolean adPending;
    public long lastResumeTime;
    /**
     * These are activity local class names matched by isExcluded; Arrays.asList gives a fixed-size
     * list, so add or remove would throw.
     */
    public List<String> excludedActivities = Arrays.asList(StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    );
    public RewardAdController adHandler = null;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    // 返回 true 表示该页面不在列表中
    public final boolean isExcluded(Activity activity) {
        // Returns true when the activity's local class name is absent from excludedActivities, so
        // both lifecycle handlers act only on listed activities.
        return !excludedActivities.contains(activity.getLocalClassName());
    }

    @Override
    public void onActivityCreated2(Activity activity) {
    }

    @Override
    public void onActivityBackground(Activity activity) {
        String message = StringDecryptor.decrypt("") + activity.getLocalClassName();
        if (isExcluded(activity)) return;
        // Clearing adPending here lets the next foreground of a listed activity reach the ad path.
        adPending = false;
        // Records the background time in milliseconds; a skipped foreground of MainActivity later
        // resets it to 0.
        lastResumeTime = System.currentTimeMillis();
        String timeMessage = StringDecryptor.decrypt("") + lastResumeTime;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityForeground(Activity activity) {
        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + activity.getLocalClassName();

        if (adPending || isExcluded(activity)) {

            // MainActivity resets lastResumeTime even though no ad is shown on this path.
            if (activity instanceof MainActivity) {
                lastResumeTime = 0;
            }
            return;
        }
        skipNextAd = false;
        StringDecryptor.decrypt("");
        if (!ConfigSwitch.isEnabled()) {
            return;
        }
        // The preload with true runs before showInterstitial and only when ConfigSwitch allows
        // ads.
        newUserInsertAd.loadAd(activity, true);

        showInterstitial(activity);
    }

    public final void showInterstitial(Activity activity) {
        // When the frequency limit applies, adHandler is left unchanged.
        boolean limited = FrequencyLimit.isLimited();

        if (limited) {
            return;
        }
        // Replaces any previous adHandler; both listener objects receive this manager and the
        // activity so they can call back into it.
        adHandler = AdHelper.createAd(activity,
                StringDecryptor.decrypt(""),
                null,
                new AdLoadListener(this, activity),
                null,
                null,
                new ActivityAction(this, activity)
        );

        AdHelper.showAd(adHandler);
    }

    /**
     * Returns null to callers typed to Kotlin Unit; handleShown and handleClosed do the same.
     */
    public Unit handleLoad(Activity activity) {
        loadAd(activity);
        return null;
    }

    private Unit loadAd(Activity activity) {
        // A second ad is created only when the ranked query with 3 and the load limit returns at
        // least one entry; its close callback routes to handleClosed.
        if (AdHelper.queryRankedAds(StringDecryptor.decrypt(""),
                3, AdHelper.getLoadLimit()
        ).size() > 0) {
            adHandler = AdHelper.createAd(activity,
                    StringDecryptor.decrypt(""),
                    null,
                    () -> handleClosed(activity)
            );
            AdHelper.showAd(adHandler);
        }
        return null;
    }


    public Unit handleShown(Activity activity) {
        notifyShown(activity);
        return null;
    }

    public Unit handleClosed(Activity activity) {
        notifyClosed(activity);
        return null;
    }

    private Unit notifyShown(Activity activity) {
        if (adHandler != null) {
            adHandler.show(activity);
        }
        return null;
    }

    /**
     * Like notifyShown, this calls show on the current adHandler when one exists; with a null
     * adHandler both do nothing.
     */
    private Unit notifyClosed(Activity activity) {
        if (adHandler != null) {
            adHandler.show(activity);
        }
        return null;
    }
}
