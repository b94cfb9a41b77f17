package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/** The Volley request queue that the app's API requests (ApiRequest2/4, BaseVolleyHelper) share: one per app. */
public class ParamsProvider {
    static RequestQueue queue;
    static Context queueApp;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        Context app = context.getApplicationContext();
        if (queue == null || queueApp != app) {
            queue = Volley.newRequestQueue(app, new HurlStack());
            queueApp = app;
        }
        return queue;
    }

    /** The same queue, under the name ApiRequest4's builder asks for it. */
    public static RequestQueue buildParams(Context context) {
        return getRequestQueue(context);
    }
}
