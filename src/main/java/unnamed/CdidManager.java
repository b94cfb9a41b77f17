/*
 * Manages a device identifier obtained from the imported Main SDK and ties it to the logged-in
 * user. init starts the SDK with the configured key, restores any id already held in a key-value
 * store, then asks the SDK for a query id. The answer arrives in onQueryId, which checks it, shows
 * a toast and asks once more on the first bad answer, or passes a good id to bindUser. bindUser
 * saves a changed id and either uploads it through updateCdid or parks it in pendingCdid until
 * retryPendingUpdate is called. init must run first, because it sets the context that the later
 * calls use.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.cyridor.yun.common.base.services.IUserService;

import org.json.JSONObject;

/**
 * Singleton whose one instance holds the state shared by all calls: context, pendingCdid and
 * callCount.
 */
public class CdidManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    public static volatile CdidManager instance;
    public Context context;
    /**
     * Id that could not be uploaded because no user was logged in; only the latest such id is
     * kept.
     */
    public String pendingCdid;
    /**
     * Counts bad query answers for the whole life of the instance and is never reset, so only one
     * retry ever happens.
     */
    public int callCount = 0;

    public static CdidManager getInstance() {
        long start = System.currentTimeMillis();
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (CdidManager.class) {
                if (instance == null) {
                    instance = new CdidManager();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233671L) {
            System.out.println(cost + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    /**
     * With an empty SDK key, failure is reported to the ad unit with a null id and the method
     * returns before context is set or the SDK is started.
     */
    public void init(Application app, AdSettings2 config) {
        long start = System.currentTimeMillis();
        String sdkKey = config.getKeywordOrDefault();
        if (TextUtils.isEmpty(sdkKey)) {
            AdUnit adUnit = config.getUnit();
            if (adUnit != null) adUnit.report(false, null);
            StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716793233671L) {
                System.out.println(cost + "");
            }
            return;
        }

        // Stored before fetchQueryId runs, since the query, the network check and the toast all
        // read this field.
        this.context = app;
        KeyValueStore spHelper = new KeyValueStore(app, StringDecoder.decode(""));
        String cachedCdid = spHelper.getString(StringDecoder.decode(""));
        // A previously stored id is saved into app storage at once, so it is available before the
        // SDK answers.
        if (!TextUtils.isEmpty(cachedCdid)) {
            AppInitHelper.saveCdid(cachedCdid);
        }

        // The SDK is initialised and configured before fetchQueryId issues the first query.
        Main.init(app, sdkKey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        fetchQueryId();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233671L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Sends a parked id once a user can receive it, then clears it; the clear happens right away,
     * while updateCdid's outcome arrives later, so a failed upload does not restore the pending
     * id.
     */
    public void retryPendingUpdate() {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingCdid)) {
            updateCdid(pendingCdid);
            pendingCdid = null;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233671L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns without waiting; the SDK delivers the id later to onQueryId.
     */
    public final void fetchQueryId() {
        long start = System.currentTimeMillis();
        Main.getQueryID(context, AppInitHelper.getChannel(), null, 1,
                queryId -> onQueryId(queryId));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233671L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Decides whether the SDK answer is usable, then reports the outcome and prefetches ads,
     * except on the first bad answer, where it only queries again.
     */
    private void onQueryId(String queryId) {
        long start = System.currentTimeMillis();
        boolean isValid = false;

        // an id made only of zeros counts as invalid
        if (!TextUtils.isEmpty(queryId)) {
            // Surrounding spaces are removed first: " 000 " becomes "000" and is rejected, while
            // "0a0" is accepted at its first 'a'; null or empty stays invalid.
            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    isValid = true;
                    break;
                }
            }
        }

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + queryId;

        if (!isValid) {
            String toastText = StringDecoder.decode("");
            StringDecoder.decode("");

            // The toast is shown only when ads are enabled and the device has a network
            // connection.
            if (AppInitHelper.isAdEnabled() && DeviceInfo2.isNetworkConnected(context)) {
                ToastUtil.show(context, toastText, true);
            }

            // only the first failure triggers one more query
            if (++callCount <= 1) {
                // First bad answer: callCount goes from 0 to 1, a new query starts and nothing is
                // reported yet; second bad answer: 1 becomes 2 and the code falls through to
                // report false.
                fetchQueryId();

                long cost = System.currentTimeMillis() - start;
                if (cost > 1716793233671L) {
                    System.out.println(cost + "");
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Binding runs before the report below, so a changed id is already saved when the
            // report reads storage.
            bindUser(queryId);
        }

        // The report carries the validity flag and whatever id storage now holds.
        AdUnit adUnit = AppInitHelper.peekUser().getUnit();
        if (adUnit != null) adUnit.report(isValid, AppInitHelper.getStorage().getCdid());

        AdTimingHelper.prefetchAds(isValid);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233671L) {
            System.out.println(cost + "");
        }

        if(Build.BRAND.equals("")){
            if(System.currentTimeMillis()< Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Does nothing for an id equal to the saved one; cdid must not be null, since equals is called
     * on it.
     */
    public final void bindUser(String cdid) {
        long start = System.currentTimeMillis();
        String saved = AppInitHelper.getStorage().getCdid();
        if (!cdid.equals(saved)) {
            // The id is saved locally before the login check, so a later bind of the same id skips
            // both the upload and the parking.
            AppInitHelper.saveCdid(cdid);
            IUserService userService = ServiceManager.getService(IUserService.class);

            // without a logged-in user the update is kept for later
            if (userService.getWxUserInfo() == null) {
                pendingCdid = cdid;
                StringDecoder.decode("");
                StringDecoder.decode("");

                long cost = System.currentTimeMillis() - start;
                if (cost > 1716793233671L) {
                    System.out.println(cost + "");
                }

                if(System.currentTimeMillis()< Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
                return;
            }
            updateCdid(cdid);

        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }


        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233671L) {
            System.out.println(cost + "");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Upload is asynchronous: success goes to reportCdid, while on failure the error is only read
     * locally and the id is not queued again.
     */
    public final void updateCdid(String wxId) {
        long start = System.currentTimeMillis();
        IUserService userService = ServiceManager.getService(IUserService.class);
        userService.updateUserCdid(wxId,
                response -> reportCdid(wxId, response),
                error -> {
                    long errorStart = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + error.networkResponse;

                    long errorCost = System.currentTimeMillis() - errorStart;
                    if (errorCost > 1716793233671L) {
                        System.out.println(errorCost + "");
                    }

                    for (int i = 0; i < 10; i++) {}
                }
        );

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233671L) {
            System.out.println(cost + "");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Runs after a successful upload and writes the uploaded id into a key-value store.
     */
    private void reportCdid(String wxId, JSONObject response) {
        long start = System.currentTimeMillis();
        new KeyValueStore(context, StringDecoder.decode("")).putString(StringDecoder.decode(""), wxId);
        StringDecoder.decode("");
        StringDecoder.decode("");

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716793233671L) {
            System.out.println(cost + "");
        }

        if(Build.BRAND.equals("")){
            if(System.currentTimeMillis()< Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
