/*
 * Drives LoginController's phone-code login against an AccountServer. The server issues a code for
 * a mobile number, and the controller signs in with it or is refused. Each outcome is checked
 * through three things: the ResultListener answer, the mobile kept by SessionStore, and the
 * LoginEvent posted on AppEventBus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.calvevan.major.business.net.bean.account.LoginResultBean;
import com.cyridor.yun.server.AccountServer;
import com.xm.wifi.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginControllerTest {
    private AccountServer server;
    /**
     * Filled by onLogin from the event bus, while answers collects the ResultListener callbacks.
     */
    private final List<LoginEvent> events = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();

    /**
     * Receives events only between register in setUp and unregister in tearDown.
     */
    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        server = AccountServer.start(RuntimeEnvironment.getApplication().getString(R.string.account_server_url));
        AppEventBus.getInstance().register(this);
    }

    @After
    public void tearDown() {
        AppEventBus.getInstance().unregister(this);
        server.stop();
    }

    /**
     * Builds a new controller for each call. Its listener records "confirm" or "error".
     */
    private LoginController controller() {
        return new LoginController(RuntimeEnvironment.getApplication(), new ResultListener() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }

            @Override
            public void onError(String msg) {
                answers.add("error");
            }
        });
    }

    @Test
    public void phoneLoginSignsInAndStoresTheSession() throws Exception {
        // issueCode returns the code the server accepts for that mobile number.
        String code = server.issueCode("13800000001");
        controller().quickLogin("13800000001", code);
        Await.until(() -> !answers.isEmpty());

        assertEquals("confirm", answers.get(0));
        assertEquals("13800000001", SessionStore.getMobile());
        assertEquals(1, events.size());
        // A successful login posts one event of type 3 whose data is a LoginResultBean carrying
        // the mobile number.
        assertEquals(3, events.get(0).getType());
        assertEquals("13800000001", ((LoginResultBean) events.get(0).getData()).getMobile());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        server.issueCode("13800000002");
        // The issued code is ignored and "000000" is sent instead.
        controller().quickLogin("13800000002", "000000");
        Await.until(() -> !answers.isEmpty());

        assertEquals("error", answers.get(0));
        // A refused login stores no mobile and posts no event.
        assertNull(SessionStore.getMobile());
        assertTrue(events.isEmpty());
    }
}
