/*
 * Bridges a web page's ad requests to PreLoadAdWorker objects. preload builds one worker per ad
 * id, stores it in workers, and reports each ad event back as a JSON object holding the ad id and
 * a numeric status. Progress events go through the CompletionHandler's setProgressData, while
 * closed, failed and cancelled end the call with complete. When a WebView is given, each report is
 * also loaded into it as a URL. showIfLoaded shows a worker only after its onAdLoaded has set its
 * adLoaded flag, and destroy tears every worker down.
 */
package unnamed;

import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdPreloadBridge {
    /**
     * Maps an ad id to its current worker. preload replaces the entry on every call, and destroy
     * clears the map and then sets the field to null.
     */
    public HashMap<String, PreLoadAdWorker> workers = new HashMap<>();
    /**
     * Maps an ad id to whether its current worker has loaded. preload resets it to false and
     * onAdLoaded sets it to true, which is the flag showIfLoaded checks.
     */
    public HashMap<String, Boolean> adLoaded = new HashMap<>();
    /**
     * Set by destroy and never reset. showAd checks it because its TaskRunner task may run after
     * teardown.
     */
    public boolean destroyed = false;

    /**
     * Runs as a TaskRunner task from showIfLoaded. If the bridge was destroyed in the meantime,
     * the worker is destroyed instead of shown. Otherwise the location and ad id from the page's
     * params are set on the worker before it is shown on the current top activity.
     */
    private void showAd(PreLoadAdWorker adWorker, JSONObject params) {
        if (destroyed) {
            adWorker.destroy();
            return;
        }
        String location = params.optString(SimpleStringDecoder.decode(""));
        String adId = params.optString(SimpleStringDecoder.decode(""));
        adWorker.setShowParams(location, adId);
        adWorker.show(ActivityUtils.getTopActivity());
    }

    public void showIfLoaded(JSONObject params) {
        String id = params.optString(SimpleStringDecoder.decode(""));
        // The id must match the adId key that preload stored under, or no worker is found and
        // nothing is shown.
        final PreLoadAdWorker adWorker = workers.get(id);
        // Both checks are needed: a worker exists as soon as preload runs, but only its onAdLoaded
        // callback marks it ready.
        if (null != adWorker && adLoaded.get(id)) {
            TaskRunner.execute(() -> showAd(adWorker, params));

        }
    }

    public void preload(JSONObject params, CompletionHandler handler, WebView view) throws JSONException {
        SimpleStringDecoder.decode("");
        // adId keys both maps and is copied into every report. hippyAdPos and the weekly reward
        // count only go into the XYAdRequest.
        final String adId = params.optString(SimpleStringDecoder.decode(""));
        final String hippyAdPos = params.optString(SimpleStringDecoder.decode(""));
        final String weeklyRemainRewardCount = params.optString(SimpleStringDecoder.decode(""));


        // All callbacks of this worker share one result object. The ad id is written here once,
        // and each event overwrites the same status key. For example, onAdLoaded sends status 1
        // and a later onAdClicked sends 3 with the same ad id.
        final JSONObject result = new JSONObject();
        result.put(SimpleStringDecoder.decode(""), adId);
        PreLoadAdWorker adWorker = workers.get(adId);
        // Reset before the new load, so a showIfLoaded that arrives before onAdLoaded finds the ad
        // not ready.
        adLoaded.put(adId, false);
        if (null != adWorker) {
            // its listener answers the preload that made it: this one's handler and view take a new worker
            adWorker.destroy();
            adWorker = null;
        }
        // Always true after the block above, so every preload builds and loads a fresh worker.
        if (null == adWorker) {

            // Start load ad

            final XYAdRequest adRequest = new XYAdRequest(adId);
            adRequest.setHippyAdPos(hippyAdPos);
            adRequest.setWeeklyRemainRewardCount(weeklyRemainRewardCount);
            // The worker is bound to whatever activity is on top now. Its listener captures this
            // call's handler, view and result.
            adWorker = new PreLoadAdWorker(ActivityUtils.getTopActivity(), adRequest, null, new AdEventListener() {

                @Override
                public void onAdCompleted() {
                    SimpleStringDecoder.decode("");
                    try {
                        // Status 9 is sent as progress, so the bridge call stays open for later
                        // events.
                        result.put(SimpleStringDecoder.decode(""), 9);

                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // view may be null, and then the page hears about events only through the
                    // handler.
                    if (null != view) {
                        // The URL is the decoded prefix, then the result JSON, then the decoded
                        // suffix. The same view and URL are then passed to
                        // SensorsDataAutoTrackHelper.loadUrl2.
                        String url = SimpleStringDecoder.decode("") + result.toString() + SimpleStringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onSkippedVideo() {}

                @Override
                public void onAdClosed() {
                    SimpleStringDecoder.decode("");
                    try {
                        // Closing is terminal: status 6 is sent with complete, which ends the
                        // page's call, unlike the progress events.
                        result.put(SimpleStringDecoder.decode(""), 6);
                        handler.complete(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != view) {
                        String url = SimpleStringDecoder.decode("") + result.toString() + SimpleStringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    String eventType = SimpleStringDecoder.decode("") + s;
                    try {
                        // A failure ends the call with status 2. The failure message s is not put
                        // into the report.
                        result.put(SimpleStringDecoder.decode(""), 2);
                        handler.complete(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != view) {
                        String url = SimpleStringDecoder.decode("") + result.toString() + SimpleStringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdLoaded() {
                    // The flag is set before reporting, so the page can call showIfLoaded as soon
                    // as it sees status 1.
                    adLoaded.put(adId, true);
                    SimpleStringDecoder.decode("");
                    SimpleStringDecoder.decode("");
                    try {

                        result.put(SimpleStringDecoder.decode(""), 1);
                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != view) {
                        String url = SimpleStringDecoder.decode("") + result.toString() + SimpleStringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdClicked() {
                    SimpleStringDecoder.decode("");
                    try {
                        // Click, start, impression and reward report 3, 4, 7 and 8 as progress.
                        result.put(SimpleStringDecoder.decode(""), 3);
                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != view) {
                        String url = SimpleStringDecoder.decode("") + result.toString() + SimpleStringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdStarted() {
                    SimpleStringDecoder.decode("");
                    try {
                        result.put(SimpleStringDecoder.decode(""), 4);
                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (null != view) {

                        String url = SimpleStringDecoder.decode("") + result.toString() + SimpleStringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdImpression() {
                    SimpleStringDecoder.decode("");
                    try {
                        result.put(SimpleStringDecoder.decode(""), 7);
                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != view) {
                        String url = SimpleStringDecoder.decode("") + result.toString() + SimpleStringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdCancelled() {
                    SimpleStringDecoder.decode("");
                    try {
                        // Cancelled ends the call with complete, like closed and failed, using
                        // status 5.
                        result.put(SimpleStringDecoder.decode(""), 5);
                        handler.complete(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != view) {
                        String url = SimpleStringDecoder.decode("") + result.toString() + SimpleStringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }

                @Override
                public void onAdRewarded() {
                    SimpleStringDecoder.decode("");
                    try {
                        result.put(SimpleStringDecoder.decode(""), 8);
                        handler.setProgressData(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != view) {
                        String url = SimpleStringDecoder.decode("") + result.toString() + SimpleStringDecoder.decode("");
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }
            });
            // The worker is stored before load, so an early onAdLoaded followed by showIfLoaded
            // finds it.
            workers.put(adId, adWorker);
        }
        adWorker.load();
    }

    public void destroy() {
        // Set first, so any showAd still queued on TaskRunner destroys its worker instead of
        // showing it.
        destroyed = true;
        adLoaded.clear();
        adLoaded = null;
        if (workers != null) {
            // Each worker is destroyed through its XYAdHandler type, and null entries are skipped.
            for (final XYAdHandler handler : workers.values()) {
                if (handler != null) {
                    handler.destroy();
                }
            }
            workers.clear();
            workers = null;
        }
    }
}
