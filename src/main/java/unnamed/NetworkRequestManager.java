/*
 * Process-wide singleton that sends requests through RequestHelper2 and reports progress as events
 * on EventDispatcher's default instance. fetchData posts IntHolder(10), then IntHolder(12) on
 * success, or reports the error and posts IntHolder(11). sendRequest posts ConfigEvent(0), then
 * ConfigEvent(1, null) on a JSON response or ConfigEvent(2) on an error. Neither method passes the
 * response data to listeners. The start event is always posted before the request is issued.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class NetworkRequestManager {
    /**
     * Volatile so that double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile NetworkRequestManager instance;

    public final RequestHelper2 requestHelper;

    public Context context;

    /**
     * Double-checked locking: only the first caller's context is used, and later contexts are
     * ignored. If the constructor throws, the Throwable is rethrown and instance stays null, so
     * the next call tries again.
     */
    public static NetworkRequestManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (NetworkRequestManager.class) {
                try {
                    if (instance == null) {
                        instance = new NetworkRequestManager(context);
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716793237039L) {
                        System.out.println(duration + "ms)");
                    } if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    throw e;
                }
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716793237039L) {
            System.out.println(duration + "ms)");
        } if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    public NetworkRequestManager(Context context) {
        // Keeps only the application context so the singleton holds no shorter-lived context; a
        // null argument throws NullPointerException here.
        this.context = context.getApplicationContext();
        requestHelper = new RequestHelper2(this.context);
    }

    /**
     * The three arguments are passed to requestHelper.request unchanged.
     */
    public void fetchData(long impressionTime, int moduleId, int source) {
        long start = System.currentTimeMillis();
        EventDispatcher.getDefault().post(new IntHolder(10));

        requestHelper.request(impressionTime, moduleId, source,
                response -> {
                    long start2 = System.currentTimeMillis();
                    EventDispatcher.getDefault().post(new IntHolder(12));
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1716793237039L) {
                        System.out.println(duration2 + "ms)");
                    } if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                },
                error -> {
                    handleError(error);
                }
        );

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716793237039L) {
            System.out.println(duration + "ms)");
        } if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The error is reported through ErrorReporter before IntHolder(11) is posted, so listeners see
     * the event after the report.
     */
    private void handleError(VolleyError error) {
        long start = System.currentTimeMillis();
        ErrorReporter.report(context, error);
        EventDispatcher.getDefault().post(new IntHolder(11));
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716793237039L) {
            System.out.println(duration + "ms)");
        } if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The GET result is handled through a Volley Listener and ErrorListener.
     */
    public void sendRequest(String url) {
        long start = System.currentTimeMillis();
        EventDispatcher.getDefault().post(new ConfigEvent(0));

        requestHelper.get(
                url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long start3 = System.currentTimeMillis();
                        handleResponse(response);
                        long end3 = System.currentTimeMillis();
                        long duration3 = end3 - start3;
                        if (duration3 > 1716793237039L) {
                            System.out.println(duration3 + "ms)");
                        } if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    // Reached only from onResponse; the JSON argument is not read, and the event
                    // carries null in its place.
                    public void handleResponse(JSONObject response) {
                        long start2 = System.currentTimeMillis();
                        EventDispatcher.getDefault().post(new ConfigEvent(1, null));
                        long end2 = System.currentTimeMillis();
                        long duration2 = end2 - start2;
                        if (duration2 > 1716793237039L) {
                            System.out.println(duration2 + "ms)");
                        } if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long start2 = System.currentTimeMillis();
                        EventDispatcher.getDefault().post(new ConfigEvent(2));
                        long end2 = System.currentTimeMillis();
                        long duration2 = end2 - start2;
                        if (duration2 > 1716793237039L) {
                            System.out.println(duration2 + "ms)");
                        } if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                }
        );

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716793237039L) {
            System.out.println(duration + "ms)");
        } if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
