/*
 * Covers two failure paths of the Alipay authorization. Each path reports an Event to a callback
 * that collects events into a list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AlipayAuthTest {
    /**
     * A thread-safe list, because the second test's callback may add to it from another thread
     * while Await reads it on the test thread.
     */
    private final List<Event> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withoutAlipayTheAuthorizationFailsAtOnce() {
        // With no Alipay app present, the callback runs before performAuth returns, carrying code
        // -1. That is why the checks need no wait.
        AlipayAuth.INSTANCE.performAuth("bind", event -> {
            events.add(event);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(1, events.size());
        assertEquals(-1, events.get(0).getCode());
    }

    @Test
    public void refusedAuthorizationReachesTheCallerWithItsStatus() throws Exception {
        JSONObject authInfo = new JSONObject();
        // The key is decoded at run time; the value is the auth info string passed on to AuthTask.
        authInfo.put(StringDecoder.decode(""), "app_id=1&method=alipay.user.info.auth");
        new AuthCallback(event -> {
            events.add(event);
            return kotlin.Unit.INSTANCE;
        }, new AuthTask(null)).onSuccess(authInfo);
        Await.until(() -> !events.isEmpty());
        assertEquals(4000, events.get(0).getCode());
    }
}
