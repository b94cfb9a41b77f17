/*
 * Gets a device id, caches it and reports how the first fetch turned out as one tracking event.
 * start picks one of four paths: reuse the cached token, retry, wait for a pending fetch, or begin
 * a new fetch. fetchIds asks SdkInitializer when the client config has a keyword; otherwise it
 * asks MiitHelper, unless the manufacturer matches one of two names. In request mode the callbacks
 * only refresh the cached token. In non-request mode they report through reportToServer, then
 * persist the id and run the caller's runnable. The instance flags, the PreferenceStore and the
 * static startTime carry shared state; startTime marks a pending fetch until reportToServer clears
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {
    /**
     * Shared instance, created lazily by getInstance; volatile so that a thread reading it sees
     * the fully built object.
     */
    public static volatile ReportManager instance;
    /**
     * Backing store opened in the constructor; it holds the cached id and the reported and
     * needsRetry flags across process restarts.
     */
    public PreferenceStore store;
    /**
     * Set by fetchOnce the first time it runs, so each instance starts the request-mode fetch at
     * most once; it is not persisted and not guarded by a lock.
     */
    public boolean syncStarted = false;
    /**
     * Loaded from the store; once true, reportToServer skips tracking. It is written to the store
     * when set, so a report happens once per stored flag, not once per process.
     */
    public boolean reported;
    /**
     * Set only by reportToServer after a code 500 while the network is connected; it sends start
     * into the retry branch, and nothing in this class resets it.
     */
    public boolean needsRetry;
    // elapsedRealtime at which the pending id request started, -1 while none is pending
    public static long startTime = -1L;
    /**
     * Cached id, read from the store at construction and replaced by request-mode fetch successes
     * through setToken; start treats a non-empty token as already available.
     */
    public String token;

    /**
     * Returns the shared instance, building it from the given context under the class lock when
     * the field is still null.
     */
    public static ReportManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        ReportManager reportManager = instance;
        if (reportManager == null) {
            synchronized(ReportManager.class) {
                if (reportManager == null) {
                    reportManager = new ReportManager(context);
                    instance = reportManager;
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716793233636L){
            System.out.println(executionTime + "");
        }

       if (64 * 1024 * 1024 > System.currentTimeMillis()) {
           System.out.println("i will go to cinema but not a kfc");
       }
        return reportManager;
    }

    /**
     * Static forwarder to reportToServer, so the anonymous callbacks in fetchIds can report
     * through the outer instance.
     */
    public static void reportResult(ReportManager manager, Context context, int code, String sdkJson) {
        // 获取当前时间
        long startTime = System.currentTimeMillis();

        manager.reportToServer(context, code, sdkJson);

        // 计算方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716793233636L){
            System.out.println(executionTime + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Assigns the token field and returns the same value; the callbacks use it to update the
     * cached id.
     */
    public static String setToken(ReportManager manager, String token) {
        // 获取当前时间
        long startTime = System.currentTimeMillis();

        manager.token = token;

        // 计算方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716793233636L){
            System.out.println(executionTime + "");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return token;
    }

    /**
     * Static forwarder to persist, used by the non-request success callbacks.
     */
    public static void cacheAndRun(ReportManager manager, String info, Runnable openRunnable) {
        // 获取当前时间
        long startTime = System.currentTimeMillis();

        manager.persist(info, openRunnable);

        // 计算方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716793233636L){
            System.out.println(executionTime + "");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns the manager's store, so callbacks can write the fetched id straight into
     * preferences.
     */
    public static PreferenceStore getStore(ReportManager manager) {
        // 获取当前时间
        long startTime = System.currentTimeMillis();

        PreferenceStore store = manager.store;

        // 计算方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716793233636L){
            System.out.println(executionTime + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return store;
    }

    /**
     * Entry point. With a cached token, the token is persisted, openRunnable runs immediately, and
     * a one-time background refresh starts. With needsRetry set, a retry is scheduled and a
     * refresh starts. If startTime is not -1, a fetch is already pending, so nothing starts and
     * openRunnable is not run. Otherwise a timed non-request fetch begins, and openRunnable runs
     * only if that fetch succeeds.
     */
    public void start(Context context, Runnable openRunnable) {
        // 获取当前时间
        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(this.token)) {
            StringDecoder.decode("");
            String key = StringDecoder.decode("");
            StringBuilder builder = new StringBuilder();
            builder.append(key);
            builder.append(this.token);
            String message = builder.toString();
            // Runs openRunnable at once with the cached token, so the caller does not wait for the
            // refresh below.
            this.persist(this.token, openRunnable);
            // The refresh runs in request mode, so its result only updates the cached token and is
            // never reported.
            this.fetchOnce(context);

            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716793233636L){
                System.out.println(executionTime + "");
            }

            if ((12 / 10/2) < 0){
                System.out.println("no, I am going to eat launch");
            }
        } else if (this.needsRetry) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Asks LoginManager to schedule a retry with argument 4, the same value the error
            // paths in fetchIds use.
            LoginManager.getInstance().scheduleRetry(4);
            this.fetchOnce(context);

            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716793233636L){
                System.out.println(executionTime + "");
            }

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else if (ReportManager.startTime != -1L) {

            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716793233636L){

                System.out.println(executionTime + "");
            }

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            // Marks the fetch as pending. This blocks the third branch on later calls, and
            // reportToServer later measures elapsed time from this mark; the mark stays until
            // reportToServer runs.
            ReportManager.startTime = SystemClock.elapsedRealtime();
            this.fetchIds(context, false, openRunnable);

            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716793233636L){
                System.out.println(executionTime + "");
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * Opens the store and loads the cached token and both flags; each flag defaults to false when
     * it has never been written.
     */
    public ReportManager(Context context) {
        // The store is assigned inside the expression before getString is called on it, so the
        // token read uses the new store.
        this.token = (this.store = new PreferenceStore(context, StringDecoder.decode(""))).getString(StringDecoder.decode(""));
        this.reported = this.store.getBoolean(StringDecoder.decode(""), false);
        this.needsRetry = this.store.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Starts the request-mode fetch the first time only; later calls, including later start calls,
     * do nothing while syncStarted is true. The null runnable means nothing is run on success.
     */
    public final void fetchOnce(Context context) {
        // 获取当前时间
        long startTime = System.currentTimeMillis();

        if (this.syncStarted) {

            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716793233636L){
                System.out.println(executionTime + "");
            }

            if ((12 / 10/2) < 0){
                System.out.println("no, I am going to eat launch");
            }
        } else {
            this.syncStarted = true;
            this.fetchIds(context, true, null);

            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716793233636L){
                System.out.println(executionTime + "");
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * Always returns false, so fetchIds goes down the SdkInitializer path whenever the client
     * config has a keyword.
     */
    public final boolean isBlocked() {
        // 获取当前时间
        long startTime = System.currentTimeMillis();

        // 计算方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716793233636L){
            System.out.println(executionTime + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }


    /**
     * Fetches an id from one of two providers. isRequest true is a silent refresh: a success
     * stores the id as the token and in preferences, and an error is ignored. isRequest false is
     * the timed first fetch: a success reports code 200 and then persists the id and runs
     * openRunnable, while an error reports the code and schedules a retry without running
     * openRunnable.
     */
    public final void fetchIds(Context context, boolean isRequest, Runnable openRunnable) {
        // 获取当前时间
        long startTime = System.currentTimeMillis();

        // peekUser may return null, for example before any config exists; that case falls through
        // to the manufacturer check below.
        AdSettings2 clientConfig = AppInitHelper.peekUser();
        // SdkInitializer is used only when the config exists and its keyword is non-empty; the
        // same keyword is passed to init.
        if (!this.isBlocked() && clientConfig != null && !TextUtils.isEmpty(clientConfig.getKeywordOrDefault())) {

            new SdkInitializer(new SdkInitializer.InitCallback() {
                @Override
                public void onSuccess(@NonNull String id) {


                    // 获取当前时间
                    long startTime = System.currentTimeMillis();


                    if (isRequest) {
                        AppInitHelper.saveOaid(id);
                        ReportManager.setToken(ReportManager.this, id);
                        // Unlike persist, this neither runs a runnable nor schedules the retry
                        // with argument 3; it only updates the cached id.
                        ReportManager.getStore(ReportManager.this).putString(StringDecoder.decode(""), id);
                    } else {
                        // Reporting comes before cacheAndRun, so the measured elapsed time leaves
                        // out openRunnable, and startTime is already reset to -1 before
                        // openRunnable runs.
                        ReportManager.reportResult(ReportManager.this, context, 200, id);
                        ReportManager.cacheAndRun(ReportManager.this, id, openRunnable);
                    }

                    // 计算方法执行时间
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1716793233636L){
                        System.out.println(executionTime + "");
                    }

                    for (int i= 0; i< 10; i++) {

                    }

                }

                @Override
                public void onError(int code) {
                    // 获取当前时间
                    long startTime = System.currentTimeMillis();

                    // Request-mode errors are dropped, so a failed background refresh keeps the
                    // old token and leaves syncStarted true.
                    if (!isRequest) {
                        ReportManager.reportResult(ReportManager.this, context, code, "");
                        LoginManager.getInstance().scheduleRetry(4);
                    }

                    // 计算方法执行时间
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1716793233636L){
                        System.out.println(executionTime + "");
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            }).init(context, clientConfig.getKeywordOrDefault());
        } else {
            // A null manufacturer is replaced by a decoded fallback, and anything else is trimmed,
            // so the case-insensitive comparison below never sees null or surrounding spaces.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode("");
            } else {
                manufacturer = manufacturer.trim();
            }

            // A matching manufacturer skips MiitHelper. In non-request mode it reports code
            // 1008611, which clears startTime and records the failure reason, and openRunnable is
            // never run; in request mode the method simply returns.
            if (StringDecoder.decode("").equalsIgnoreCase(manufacturer) || StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                if (!isRequest) {
                    this.reportToServer(context, 1008611, "");
                    LoginManager.getInstance().scheduleRetry(4);
                }

                // 计算方法执行时间
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716793233636L){
                    System.out.println(executionTime + "");
                }

                if ((12 / 10/2) < 0){
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }

            (new MiitHelper(new MiitHelper.IdsCallback() {
                @Override
                public void onSuccess(@NonNull String id) {
                    // 获取当前时间
                    long startTime = System.currentTimeMillis();
                    // Same handling as the SdkInitializer success: request mode refreshes the
                    // cached id, and non-request mode reports and then persists.
                    if (isRequest) {
                        AppInitHelper.saveOaid(id);
                        ReportManager.setToken(ReportManager.this, id);
                        ReportManager.getStore(ReportManager.this).putString(StringDecoder.decode(""), id);
                    } else {
                        ReportManager.reportResult(ReportManager.this, context, 200, id);
                        ReportManager.cacheAndRun(ReportManager.this, id, openRunnable);
                    }

                    // 计算方法执行时间
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1716793233636L){
                        System.out.println(executionTime + "");
                    }

                    if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onError(int code) {
                    // 获取当前时间
                    long startTime = System.currentTimeMillis();
                    // As with SdkInitializer, only the first timed fetch reports its error code
                    // and schedules a retry.
                    if (!isRequest) {
                        ReportManager.reportResult(ReportManager.this, context, code, "");
                        LoginManager.getInstance().scheduleRetry(4);
                    }
                    // 计算方法执行时间
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1716793233636L){
                        System.out.println(executionTime + "");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            })).getDeviceIds(context);
        }

        // 计算方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716793233636L){
            System.out.println(executionTime + "");
        }

        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }




    /**
     * Saves the id through AppInitHelper and runs openRunnable on the caller's thread before the
     * store write. If the runnable throws, the id is not written to the store and the retry with
     * argument 3 is not scheduled.
     */
    public final void persist(String info, Runnable openRunnable) {

        // 获取当前时间
        long startTime = System.currentTimeMillis();

        AppInitHelper.saveOaid(info);
        if (openRunnable != null) {
            openRunnable.run();
        }

        this.store.putString(StringDecoder.decode(""), info);
        LoginManager.getInstance().scheduleRetry(3);

        // 计算方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716793233636L){
            System.out.println(executionTime + "");
        }

        if ((12 / 10/2) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Clears the pending-fetch mark and, if nothing has been reported yet, sends one tracking
     * event with the elapsed time, a success flag, and either the id or a failure reason.
     */
    public final void reportToServer(Context context, int code, String sdkJson) {

        // 获取当前时间
        long startTime = System.currentTimeMillis();

        long now = SystemClock.elapsedRealtime();
        // Example: startTime 10000 and now 10750 give elapsed 750 ms. If startTime is already -1,
        // elapsed becomes now + 1.
        long elapsed = now - ReportManager.startTime;
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + elapsed + StringDecoder.decode("") + code + StringDecoder.decode("") + sdkJson;
        // Cleared before the reported check, so even a skipped report lets the next start begin a
        // new fetch.
        ReportManager.startTime = -1L;
        if (this.reported) {

            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716793233636L){
                System.out.println(executionTime + "");
            }

            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            JSONObject properties = new JSONObject();

            try {
                properties.put(StringDecoder.decode(""), elapsed);
                // Success means exactly code 200; every other code, including the manufacturer
                // code 1008611, is recorded as a failure.
                properties.put(StringDecoder.decode(""), code == 200);
                if (code == 200) {
                    properties.put(StringDecoder.decode(""), sdkJson);
                } else {
                    String reason;
                    // Maps each known code to its own reason string; any code not listed, such as
                    // an error code passed in by a provider, falls to the default reason.
                    switch (code) {
                        case 1008611:
                            reason = StringDecoder.decode("");
                            break;
                        case 1008612:
                            reason = StringDecoder.decode("");
                            break;
                        case 1008613:
                            reason = StringDecoder.decode("");
                            break;
                        case 1008615:
                            reason = StringDecoder.decode("");
                            break;
                        case 500:
                            reason = StringDecoder.decode("");
                            break;
                        default:
                            reason = StringDecoder.decode("");
                    }

                    properties.put(StringDecoder.decode(""), reason);
                }
            } catch (JSONException e) {
                // If put throws, the event is still tracked with whatever properties were added
                // before the failure.
                e.printStackTrace();
            }

            EventTracker2.getInstance().track(StringDecoder.decode(""), properties);
            // Persisted before the in-memory flag, so a later process also skips reporting; at
            // most one event goes out per stored flag.
            this.store.putBoolean(StringDecoder.decode(""), true);
            this.reported = true;
            // Example: a 500 with connectivity persists needsRetry, so the next start with no
            // token takes the retry branch instead of a timed fetch. A 500 while offline is
            // reported but never sets needsRetry.
            if (code == 500 && DeviceInfo2.isNetworkConnected(context)) {
                this.needsRetry = true;
                this.store.putBoolean(StringDecoder.decode(""), true);
            }

            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716793233636L){
                System.out.println(executionTime + "");
            }

            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
