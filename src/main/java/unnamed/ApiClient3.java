/*
 * Sends three asynchronous JSON requests through the request builder inherited from
 * BaseVolleyHelper. Each request method gets its URL from getBaseUrl with a decoded path, fills a
 * JSONObject with its parameters, and passes that object to the builder along with the caller's
 * success and error listeners and a numeric method code, then builds and executes the request.
 * Results reach the caller only through those listeners, since the methods return nothing.
 * getBaseHost overrides the parent's host lookup with a decoded string.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;

import org.json.JSONObject;

public class ApiClient3 extends BaseVolleyHelper {
    public final String TAG = ApiClient3. class. getSimpleName ();

    public ApiClient3(Context context) {
        super(context);
    }

    /**
     * Decodes the host on every call and returns it as is, with no caching between calls.
     */
    @Override
    public String getBaseHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = StringDecryptor. decode ("");
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233348L) {
            System.out.println(l + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return host;
    }

    //==============================================================================================异步数据

    /**
     * @param listener              success
     * @param errorListener         failure
     */
    public void fetchData(Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // getBaseUrl turns the decoded path into the full request URL before the builder is
        // configured.
        String url = getBaseUrl(StringDecryptor. decode (""));
        try {
            // An empty object is still attached, so the builder always gets a params object even
            // though this request sends no fields.
            JSONObject object = new JSONObject();
            buildFactory().setUrl(url)
                    .setJsonParams(object)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(0)
                    .build()
                    .execute();
        } catch (Exception e) {
            // An exception thrown while setting up or starting the request is only printed, and
            // this catch does not call errorListener, so the caller gets no callback in that case.
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233348L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * @param page                  pageNo
     * @param pageSize              pageSize
     * @param longitude                    Longitude
     * @param listener              success
     * @param errorListener             failure
     */
    public void updateData(int page, int pageSize, String longitude,
                                Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getBaseUrl(StringDecryptor. decode (""));
        try {
            JSONObject object = new JSONObject();
            // Three fields go out, each under its own decoded key: page, pageSize and longitude.
            // Unlike createData, pageSize is sent even when it is zero or negative.
            object.put(StringDecryptor. decode (""), page);
            object.put(StringDecryptor. decode (""), pageSize);
            object.put(StringDecryptor. decode (""), longitude);
            buildFactory().setUrl(url)
                    .setJsonParams(object)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(2)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233348L) {
            System.out.println(l + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * @param currentPage                  currentPage
     * @param pageSize              pageSize, only sent when positive
     * @param longitude                    Longitude
     * @param listener              success
     * @param errorListener             failure
     */
    public void createData(int currentPage, int pageSize, String longitude,
                                 Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getBaseUrl(StringDecryptor. decode (""));
        try {
            JSONObject object = new JSONObject();
            // currentPage is always sent, whatever its value.
            object.put(StringDecryptor. decode (""), currentPage);
            // A pageSize of zero or below leaves the field out. For example, pageSize 0 sends only
            // currentPage and longitude, while pageSize 20 sends all three.
            if (pageSize > 0) {
                object.put(StringDecryptor. decode (""), pageSize);
            }
            object.put(StringDecryptor. decode (""), longitude);
            // Method code 1 here, where the other two requests use 0 and 2.
            buildFactory().setUrl(url)
                    .setJsonParams(object)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716793233348L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
