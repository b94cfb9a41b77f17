/*
 * Handles one ad slot in two phases. load() validates a request, copies its fields into the shared
 * adInfo record and fetches ad data through AdFetcher; when that data carries a non-empty end
 * time, it asks AdSdk to load the ad and then reports onAdLoaded. launch() checks the fetched
 * result, marks the loader busy, registers adCallback in AdCache under a path-and-subtitle key and
 * starts the subclass's display activity with that key in the intent. The display side reports
 * back through adCallback, which stamps times, feeds tracking calls, forwards each event to the
 * listener and removes the cache entry on close or failure. load() must succeed before launch(),
 * since launch() fails with 2001 while adResult is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.meteor.util.MeteorTrack;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Subclasses supply only the display activity class. On launch failures the listener is cast to
 * AdCloseListener, so a listener that does not implement it throws ClassCastException on those
 * paths.
 */
public abstract class AdLoader3<Listener extends MediaCodecHolder, Ad extends AdContent<?>> {
    /**
     * Checked and set by beginLoad, so a launch while it is true fails with code 2003.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Stamped when load() starts; the timed tracking call in requestAd measures from here.
     */
    public long loadStartTime;
    /**
     * Set in beginLoad and again in onAdShown, so play time tracked on close runs from display
     * when that event arrives.
     */
    public long requestTime;
    /**
     * Stamped only by event 1030 and read by 1010; it stays 0 if 1010 comes first.
     */
    public long showTime;
    /**
     * Makes onAdClosed run its tracking, listener call and cache removal once per loader even if
     * the close is reported repeatedly.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public AdData2 adResult;
    public Listener listener;

    /**
     * One mutable record shared by loading, tracking and parseBundle; each event overwrites its
     * fields in place.
     */
    public final ItemRecord adInfo = new ItemRecord();

    /**
     * A null activity fails with 2001 before any state changes.
     */
    public void launch(Activity activity) {
        if (activity == null) {
            if (listener != null) {
                ((AdCloseListener) listener).onFail(2001, StringDecoder.decode(""));
            }
            return;
        }
        if (!beginLoad()) return;
        // A null display class leaves the loader marked loading, with nothing registered or
        // started.
        final Class<?> clazz = getDisplayClass();
        if (clazz != null) {
            // The display activity finds adCallback in AdCache by this key, and the same key
            // removes it later.
            String key = buildKey();
            AdCache.getInstance().put(key, adCallback);
            Intent intent = new Intent(activity, clazz);
            intent.putExtra(StringDecoder.decode(""), key);
            intent.putExtra(StringDecoder.decode(""), adInfo.getPath());
            intent.putExtra(StringDecoder.decode(""), adInfo.getSubtitle());
            intent.putExtra(StringDecoder.decode(""), JsonModelParser.hasVideo(adResult));
            // A null payload or a failed serialization is swallowed, and the activity starts
            // without that extra.
            try {
                intent.putExtra(StringDecoder.decode(""), adResult.getPayload().toString());
            } catch (Exception e) {
            }
            activity.startActivity(intent);
        }
    }

    public abstract Class<?> getDisplayClass();

    /**
     * Joins path and subtitle around a decoded separator; load() rejects empty values for both.
     */
    public String buildKey() {
        return adInfo.getPath() + StringDecoder.decode("") + adInfo.getSubtitle();
    }

    /**
     * Checks run in order: result present (2001), installation check (2000), not already loading
     * (2003). The first check that fails reports to the listener and returns false without
     * touching loading.
     */
    public boolean beginLoad() {
        if (adResult == null) {
            if (listener != null) {
                ((AdCloseListener) listener).onFail(2001, StringDecoder.decode(""));
            }
            return false;
        }
        if (!WxMiniProgramUtils.isWeChatInstalled(WxMiniProgramUtils.getApplication())) {
            if (listener != null) {
                ((AdCloseListener) listener).onFail(2000, StringDecoder.decode(""));
            }
            return false;
        }
        if (loading.get()) {
            if (listener != null) {
                ((AdCloseListener) listener).onFail(2003, StringDecoder.decode(""));
            }
            return false;
        }
        loading.set(true);
        // Starts the interval that onEvent and onAdClosed tracking measure from, unless onAdShown
        // restamps it.
        requestTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * A null request or an empty path or subtitle fails with 2101 and leaves adInfo untouched.
     */
    public void load(Context context, AdRequest2 adRequest, AdLoadCallback<Ad> adLoadCallback) {
        if (adRequest == null || TextUtils.isEmpty(adRequest.getPath()) || TextUtils.isEmpty(adRequest.getSubtitle())) {
            if (adLoadCallback != null) {
                adLoadCallback.onFail(2101, StringDecoder.decode(""));
            }
            return;
        }
        // Copying into the shared record lets buildKey and every tracking call see the request
        // fields.
        adInfo.setPath(adRequest.getPath());
        adInfo.setSubtitle(adRequest.getSubtitle());
        adInfo.setOffset(adRequest.getOffset());

        adInfo.setTitle(adRequest.getTitle());
        adInfo.setLabel(adRequest.getLabel());
        adInfo.setAuthor(adRequest.getAuthor());
        loadStartTime = SystemClock.elapsedRealtime();
        // On success the data goes to requestAd. On error the callback gets the code and message
        // from RequestHelper, or 2101 when the error object is null.
        AdFetcher.fetch(context, adRequest, data -> requestAd(adLoadCallback, context, data), error -> {
            if (adLoadCallback != null) {
                int code = 2101;
                String msg = StringDecoder.decode("");
                if (error != null) {
                    code = RequestHelper.getErrorCode2(error);
                    msg = RequestHelper.getErrorMessage(error);
                }
                adLoadCallback.onFail(code, msg);
            }
        });
    }

    /**
     * The cast of this to AdContent assumes the subclass also extends AdContent.
     */
    private void requestAd(AdLoadCallback adLoadCallback, Context context, AdData2 data) {
        if (data != null) {
            adResult = data;
            // Settings come from the whole result, and the retry count comes from the record's
            // badge only when a record exists.
            adInfo.setSettings(adResult);
            if (adResult != null && adResult.getRecord() != null) {
                adInfo.setRetryCount(adResult.getRecord().getBadge());
            }
            MeteorTrack.trackAdTimed(adInfo, loadStartTime, SystemClock.elapsedRealtime());
            if (adLoadCallback != null) {
                // onRequest fires for every non-null result, before any SDK load.
                adLoadCallback.onRequest((AdContent) this);
            }
            // Without a detail, or with an empty end time, the flow stops after onRequest and
            // onAdLoaded never fires.
            if (adResult.getDetail() != null) {
                String endTime = adResult.getDetail().getEndTime();
                if (TextUtils.isEmpty(endTime)) {
                    return;
                }
                AdSdk.getInstance().loadAd(context.getApplicationContext(), endTime, (status, code, msg, rawData) -> notifyLoaded(adLoadCallback, status, code, msg, rawData));
            }

        } else if (adLoadCallback != null) {
            // Null fetched data reports 2101, the same code as an invalid request.
            adLoadCallback.onFail(2101, StringDecoder.decode(""));
        }
    }

    /**
     * Only a true status with a callback present reaches onAdLoaded; a false status sends nothing
     * further.
     */
    private void notifyLoaded(AdLoadCallback adLoadCallback, boolean status, Integer code, String msg, String rawData) {
        if (status && adLoadCallback != null) {
            adLoadCallback.onAdLoaded((AdContent) this);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setEcpm(double ecpm) {
        adInfo.setRatio(ecpm);
    }

    public void setPrice(double price) {
        adInfo.setScore(price);
    }

    /**
     * A null adResult yields an empty object, and an exception keeps the fields already put.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        if (adResult != null) {
            try {
                if (adResult.getRecord() != null) {
                    object.put(StringDecoder.decode(""), adResult.getRecord().getSubtitle());
                    object.put(StringDecoder.decode(""), adResult.getRecord().getCaption());
                    object.put(StringDecoder.decode(""), adResult.getRecord().getRatio());
                    object.put(StringDecoder.decode(""), adResult.getRecord().getSubtitle());
                }
                if (adResult.getExtra() != null) {
                    object.put(StringDecoder.decode(""), adResult.getExtra().getEndTime());
                }
            } catch (Throwable throwable) {
            }
        }
        return object;
    }

    /**
     * Static accessors let adCallback reach the outer loader's state; the setters return the value
     * they store.
     */
    public static AtomicBoolean getClosedFlag(AdLoader3 loader) {
        return loader.closed;
    }

    public static ItemRecord getAdInfo(AdLoader3 loader) {
        return loader.adInfo;
    }

    public static MediaCodecHolder getListener(AdLoader3 loader) {
        return loader.listener;
    }

    public static long getRequestTime(AdLoader3 loader) {
        return loader.requestTime;
    }

    public static long setRequestTime(AdLoader3 loader, long requestTime) {
        loader.requestTime = requestTime;
        return requestTime;
    }

    public static long getShowTime(AdLoader3 loader) {
        return loader.showTime;
    }

    public static long setShowTime(AdLoader3 loader, long showTime) {
        loader.showTime = showTime;
        return showTime;
    }

    /**
     * Registered in AdCache by launch(). Events arriving before setListener still run their
     * tracking but reach no listener.
     */
    public final MotionCallback adCallback = new MotionCallback() {

        @Override
        public void onError(int i, String s) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("")
                    + i + StringDecoder.decode("") + s;
            if (listener != null) {
                listener.onError(i, s);
            }


        }

        @Override
        public void onAdClicked() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null) {
                listener.onAdClicked();
            }


        }

        @Override
        public void onAdClosed() {
            StringDecoder.decode("");
            String message = StringDecoder.decode("")
                    + AdLoader3.getClosedFlag(AdLoader3.this).get();
            // getAndSet returns false only for the first close and sets the flag, so every later
            // call returns here.
            if (AdLoader3.getClosedFlag(AdLoader3.this).getAndSet(true)) return;
            //可能多次回调，保证上层安全

            MeteorTrack.trackAdPlaytime(AdLoader3.getAdInfo(AdLoader3.this), AdLoader3.getRequestTime(AdLoader3.this), SystemClock.elapsedRealtime());
            // The listener is told before the cache entry is removed.
            if (listener != null) {
                listener.onAdClosed();
            }

            // The key is rebuilt, so it matches the launch key only while adInfo's path and
            // subtitle are unchanged.
            AdCache.getInstance().remove(buildKey());
        }

        @Override
        public void onVideoStart() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null) {
                listener.onVideoStart();
            }
        }

        @Override
        public void onVideoPause() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null) {
                listener.onVideoPause();
            }
        }

        @Override
        public void onVideoComplete() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onAdShown() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Restamps requestTime at display, so close and event tracking measure from here
            // rather than from launch.
            requestTime = SystemClock.elapsedRealtime();
            MeteorTrack.trackAdReport(AdLoader3.getAdInfo(AdLoader3.this));
            if (listener != null) {
                listener.onAdShown();
            }

        }

        @Override
        public void onEvent(int id, Bundle bundle) {
            if (WxMiniProgramUtils.isAppRunningForeground()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + id + StringDecoder.decode("") + bundle;
            }
            // Ids other than these four are ignored, and each tracked id first merges the bundle
            // into adInfo.
            switch (id) {
                case 1000:
                    MeteorTrack.trackAdSimple(parseBundle(bundle), AdLoader3.getRequestTime(AdLoader3.this), SystemClock.elapsedRealtime());
                    break;
                case 1001:
                    MeteorTrack.trackAdDetail(parseBundle(bundle), AdLoader3.getRequestTime(AdLoader3.this), SystemClock.elapsedRealtime());
                    break;
                case 1030:
                    // The show time is stamped before the click tracking, so this call and a later
                    // 1010 read the same value.
                    AdLoader3.setShowTime(AdLoader3.this, SystemClock.elapsedRealtime());
                    MeteorTrack.trackAdClick(parseBundle(bundle), AdLoader3.getRequestTime(AdLoader3.this), AdLoader3.getShowTime(AdLoader3.this), bundle != null ? bundle.getInt(StringDecoder.decode(""), 0) : 0);
                    break;
                case 1010:
                    WxMiniProgramUtils.reportResult(parseBundle(bundle), AdLoader3.getShowTime(AdLoader3.this), bundle != null ? bundle.getInt(StringDecoder.decode(""), 0) : 0);
                    break;
            }

        }

        @Override
        public void onFail(int code, String msg) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            MeteorTrack.trackAdBasic(AdLoader3.getAdInfo(AdLoader3.this));
            if (listener != null) {
                listener.onFail(code, msg);
            }

            // Failure removes the cache entry like a close, but it does not set the closed flag.
            AdCache.getInstance().remove(buildKey());
        }

        @Override
        public void onStatusChanged(boolean result, Bundle bundle) {
            if (WxMiniProgramUtils.isAppRunningForeground()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + result + StringDecoder.decode("") + bundle.toString();
            }
            // Listeners that are not BundleAdListener get no status callback and no progress
            // tracking.
            if (listener != null && listener instanceof BundleAdListener) {
                MeteorTrack.trackPlayProgress(AdLoader3.getAdInfo(AdLoader3.this), AdLoader3.getRequestTime(AdLoader3.this), SystemClock.elapsedRealtime());
                ((BundleAdListener) listener).onStatusChanged(result, bundle);
            }


        }

        // Writes bundle values into the shared adInfo and returns it; a null bundle returns the
        // record unchanged. A missing key resets its field to a default. For example, a bundle
        // with none of these keys sets duration, timestamp, size, page number and width to 0, and
        // page count and level to 1.
        public final ItemRecord parseBundle(Bundle bundle) {
            if (bundle != null) {
                AdLoader3.getAdInfo(AdLoader3.this).setDuration(bundle.getLong(StringDecoder.decode(""), 0L));
                AdLoader3.getAdInfo(AdLoader3.this).setTimestamp(bundle.getLong(StringDecoder.decode(""), 0L));
                AdLoader3.getAdInfo(AdLoader3.this).setSize(bundle.getLong(StringDecoder.decode(""), 0L));

                AdLoader3.getAdInfo(AdLoader3.this).setPageNumber(bundle.getInt(StringDecoder.decode(""), 0));
                AdLoader3.getAdInfo(AdLoader3.this).setWidth(bundle.getInt(StringDecoder.decode(""), 0));
                AdLoader3.getAdInfo(AdLoader3.this).setPageCount(bundle.getInt(StringDecoder.decode(""), 1));
                AdLoader3.getAdInfo(AdLoader3.this).setLevel(bundle.getInt(StringDecoder.decode(""), 1));
            }

            return AdLoader3.getAdInfo(AdLoader3.this);
        }
    };
}
