package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.xm.server.CollectServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    CollectServer server;

    @Before
    public void setUp() throws Exception {
        server = CollectServer.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void serverErrorReachesTheErrorListener() throws Exception {
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication(), new HurlStack());
        AtomicReference<VolleyError> error = new AtomicReference<>();
        String url = DeviceParamBuilder.withNetworkPrefix("api/config");
        queue.add(new StarbabaJsonRequest(Request.Method.POST, url, new JSONObject().put("page", "home"),
                "{}", response -> { }, error::set, 0));
        for (int i = 0; i < 200 && error.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(error.get());
        // the server refuses it (its header has no name: the request layer's names are hidden)
        assertTrue(error.get().networkResponse.statusCode >= 400);
    }

    @Test
    public void headersCarryTheDeviceJsonAndTheCallersParams() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "home");
        CustomJsonRequest request = new CustomJsonRequest(Request.Method.POST, server.url() + "/api", new JSONObject(),
                params, null, response -> { }, error -> { });
        Map<String, String> headers = request.getHeaders();
        JSONObject device = new JSONObject(headers.get(""));
        assertEquals("home", device.getString("page"));
        assertTrue(device.length() > 1);
    }

    @Test
    public void apiRequestPostsWhateverItsRetriesAndAServerErrorReachesItsErrorListener() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ApiRequest2 request = (ApiRequest2) ApiRequest2.newInstance(RuntimeEnvironment.getApplication())
                .setUrl(UrlConstant.joinClientUrl(UrlConstant.getBaseUrl(), "", "/api/config"))
                .setRetries(0)
                .setParams(new JSONObject().put("page", "home"))
                .setListener(response -> { })
                .setErrorListener(error::set)
                .build();
        // the retries go to the retry policy, not to the HTTP method (0 would be GET)
        assertEquals(Request.Method.POST, request.createRequest(request.buildBody(false), request.buildParams()).getMethod());

        request.execute();
        for (int i = 0; i < 200 && error.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(error.get());
        assertTrue(error.get().networkResponse.statusCode >= 400);
    }

    @Test
    public void jsonApiRequestsRetryCountGoesToItsRetryPolicyAndItsBodyWrapsTheCallersParams() throws Exception {
        JsonApiRequest request = new JsonApiRequest.Builder(RuntimeEnvironment.getApplication())
                .setTag(server.url() + "/api/position")
                .setBody(new JSONObject().put("position", "home"))
                .setRetryCount(3)
                .build();
        Request<?> volley = request.buildRequest(request.buildSignedBody(false), request.getParams());
        assertEquals(Request.Method.POST, volley.getMethod());
        assertEquals(10000, volley.getRetryPolicy().getCurrentTimeout());
        assertEquals("home", new JSONObject(new String(volley.getBody(), "UTF-8")).getJSONObject("").getString("position"));
    }
}
