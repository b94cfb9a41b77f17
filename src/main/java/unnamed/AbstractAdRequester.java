/*
 * Base for ad requesters that send a JSON body through JsonApiRequest and keep results in one
 * AdCache2 per instance. A subclass supplies getPositionCode, which is used as the request tag.
 * requestData starts from buildRequest, adds the tag, body, one retry and the listeners, then
 * builds and executes the request. saveToCache, flush and the fallback listener from buildRequest
 * all act on that same cache field.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractAdRequester extends BaseVolleyHelper implements CacheFlushable,
        RequestCallback2 {

    /**
     * Initialized before any subclass constructor body runs and given this, so AdCache2 receives
     * the requester before subclass fields are set; final, so every method shares one instance.
     */
    public final AdCache2 cache = new AdCache2(this);



    public AbstractAdRequester(Context context) {

        super(context);



    }



    /**
     * Supplies the tag set on every request built by requestData.
     */
    public abstract String getPositionCode();



    /**
     * Static path to a requester's cache, used by the fallback listener in buildRequest; a null
     * requester throws NullPointerException on the field read.
     */
    public static AdCache2 getCache(AbstractAdRequester requester) {
        final long start = System.currentTimeMillis();

        AdCache2 requesterCache = requester.cache;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716793238555L) {
          System.out.println(duration + "");
        }
        return requesterCache;
    }

    /**
     * Delegates to the cache; what gets cleared is decided by AdCache2.
     */
    @Override
    public void flush() {
        final long start = System.currentTimeMillis();

        cache.flush();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716793238555L) {
          System.out.println(duration + "");
        }
    }

    /**
     * Final, so subclasses cannot change it; the value is decoded through StringDecoder on each
     * call rather than stored.
     */
    @Override
    public final String getBaseHost() {
        final long start = System.currentTimeMillis();

        final String baseHost = StringDecoder.decrypt("");

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716793238555L) {
          System.out.println(duration + "");
        }
        return baseHost;
    }



    /**
     * Final override that stores the response under key in the shared cache.
     */
    @Override
    public final void saveToCache(String key, JSONObject dataResponse) {
        final long start = System.currentTimeMillis();

        cache.store(key, dataResponse);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716793238555L) {
          System.out.println(duration + "");
        }
    }

    /**
     * Begins with buildRequest so the caching fallback listener is already attached before the
     * tag, body, retry count and the success and error listeners are added.
     */
    @Override
    public void requestData(JSONObject jsonObject) {
        final long start = System.currentTimeMillis();

        buildRequest()
                .setTag(getPositionCode())
                .setBody(jsonObject)
                .setRetryCount(1)
                .setSuccessListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        final long start = System.currentTimeMillis();

                        // The cast requires a JSONObject response; any other type throws
                        // ClassCastException inside the listener.
                        handleResponse((JSONObject) response);
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716793238555L) {
                          System.out.println(duration + "");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    // Unlike the fallback listener, this success path writes nothing to the cache.
                    public void handleResponse(JSONObject response) {
                        final long start = System.currentTimeMillis();

                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716793238555L) {
                          System.out.println(duration + "");
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        final long start = System.currentTimeMillis();

                        String tag = StringDecoder.decrypt("");
                        // getMessage may return null, and a null message is concatenated as the
                        // text null.
                        String errorMessage = StringDecoder.decrypt("") + error.getMessage();
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716793238555L) {
                          System.out.println(duration + "");
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }).build().execute();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716793238555L) {
          System.out.println(duration + "");
        }
    }

    /**
     * Returns a fresh builder on each call, carrying the inherited context and the fallback
     * listener but no tag, body or retry count; final, so requestData and outside callers get the
     * same setup.
     */
    public final JsonApiRequest.Builder buildRequest() {
        final long start = System.currentTimeMillis();



        JsonApiRequest.Builder builder = new JsonApiRequest.Builder(context)
                .setFallbackListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        final long start = System.currentTimeMillis();

                        handleResponse((JSONObject) response);
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716793238555L) {
                          System.out.println(duration + "");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        final long start = System.currentTimeMillis();

                        // AbstractAdRequester.this reaches the enclosing requester from inside the
                        // anonymous class; save receives only the response, unlike the keyed store
                        // used by saveToCache.
                        getCache(AbstractAdRequester.this).save(response);
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716793238555L) {
                          System.out.println(duration + "");
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716793238555L) {
          System.out.println(duration + "");
        }

        return builder;
    }

}
