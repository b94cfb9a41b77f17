package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for an ad platform's SDK adapter (Baidu mobads, com.qq.e, com.kwad, com.bytedance and the like are
 * not rebuilt here). Its ads are a plain placeholder view; it reports loaded, shown, clicked and closed the way
 * an SDK does, on the main thread, at the price the position config gives the ad source. Ad ids that a run
 * marks with noFill(...) get no fill; those it marks with rewardVideo(...) are reward videos, which give their
 * reward when closed; those it marks with bidding(...) bid in real time. closeShown() is the user closing the ad
 * shown last.
 */
public class StandInAdSource extends AdRequestParams {
    private static final Set<String> noFill = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> rewardVideos = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> bidders = Collections.synchronizedSet(new HashSet<>());
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static AdLoader shown;

    public static void noFill(String adId) {
        noFill.add(adId);
    }

    /** The ad id bids in real time, at its configured price. */
    public static void bidding(String adId) {
        bidders.add(adId);
    }

    public static void rewardVideo(String adId) {
        rewardVideos.add(adId);
    }

    /** The user closes the ad shown last; a reward video gives its reward first. */
    public static void closeShown() {
        AdLoader ad = shown;
        shown = null;
        if (ad == null || ad.adListener == null) return;
        if (ad.getAdSourceType() == AdSourceType.REWARD_VIDEO) ad.adListener.onReward();
        ad.adListener.onAdClosed();
    }

    public static void reset() {
        noFill.clear();
        rewardVideos.clear();
        bidders.clear();
        shown = null;
    }

    @Override
    public String getSourceType() {
        return "StandIn";
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item,
                                 AdEventListener listener, AdConfig4 config, String requestKey) {
        return new AdLoader(context, this, item, listener, config, requestKey) {
            TextView view;

            @Override
            public void load() {
                main.post(() -> {
                    if (noFill.contains(adSlotId)) {
                        notifyLoadFailed("no fill: " + adSlotId);
                        dispatchLoadFailed();
                        return;
                    }
                    view = new TextView(context);
                    view.setText("AD " + name + " " + adSlotId);
                    view.setBackgroundColor(Color.LTGRAY);
                    view.setTextColor(Color.BLACK);
                    view.setOnClickListener(v -> {
                        if (adListener != null) adListener.onAdClicked();
                    });
                    if (adListener != null) adListener.onAdLoaded();
                });
            }

            @Override
            public boolean supportsBidding() {
                return bidders.contains(adSlotId);
            }

            @Override
            public AdSourceType getAdSourceType() {
                return rewardVideos.contains(adSlotId) ? AdSourceType.REWARD_VIDEO : super.getAdSourceType();
            }

            @Override
            public void show(Activity activity) {
                shown = this;
                ViewGroup container = adConfig != null ? adConfig.getBannerContainer() : null;
                if (container != null && view != null) {
                    container.addView(view);
                }
                if (adListener != null) {
                    adListener.onAdShowed();
                    adListener.onAdExposed();
                }
            }

            @Override
            public Object getAdObject() {
                return view;
            }
        };
    }
}
