/*
 * Sends a JSON request through the BaseVolleyHelper request builder. The URL comes from
 * getBaseUrl, and success or error goes to the caller's Volley listeners. The class also overrides
 * getBaseHost so that the host string comes from StringDecryptor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONObject;

public class ApiJsonRequest extends BaseVolleyHelper {

    /**
     * Computed once per instance from StringDecryptor. It is not read anywhere in this class.
     */
    public final String cacheKey = StringDecryptor.decrypt("");

    public ApiJsonRequest(Context context) {
        super(context);
    }

    public void fetchJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The path string is passed to the inherited getBaseUrl, which builds the full URL that
        // setUrl receives.
        String requestPath = getBaseUrl(StringDecryptor.decrypt(""));
        // With Volley's DefaultRetryPolicy, a 10000 ms first timeout, one retry and a backoff
        // multiplier of 1 give the retry a 20000 ms timeout (10000 + 10000 × 1).
        buildFactory().setUrl(requestPath)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f))
                .build()
                .execute();
        long endTime = System.currentTimeMillis();

        long executionTime = endTime - startTime;
        if (executionTime > 1716793233488L) {
            System.out.println(executionTime + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public String getBaseHost() {
        long startTime = System.currentTimeMillis();
        // The value returned here is the host this helper supplies in place of the base class's.
        String res = StringDecryptor.decrypt("");
        long endTime = System.currentTimeMillis();

        long executionTime = endTime - startTime;
        if (executionTime > 1716793233488L) {
            System.out.println(executionTime + "");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return res;
    }
}
