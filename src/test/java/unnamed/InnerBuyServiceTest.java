package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.common.base.services.IInnerBuyService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.common.base.services.WeChatServiceStandIn;
import com.cyridor.yun.common.base.services.SceneAdServiceStandIn;
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;
import com.cyridor.yun.server.AccountServer;
import com.xm.wifi.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase jobs against the account server's stand-in. Volley's BasicNetwork needs org.apache.http on the
 * JVM: the pom's provided httpclient (with httpcore) brings it.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceTest {
    private AccountServer server;
    private IInnerBuyService service;
    private final List<Object> results = new ArrayList<>();
    private final List<ApiError> errors = new ArrayList<>();
    private final List<JSONObject> reported = new ArrayList<>();

    /** The scene-ad module, keeping the order reports it is sent. */
    private final IModuleSceneAdService reports = new SceneAdServiceStandIn() {
        @Override
        public void trackEvent(String event, JSONObject properties) {
            reported.add(properties);
        }
    };

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppContextHolder.init(app);
        server = AccountServer.start(app.getString(R.string.account_server_url));
        server.addCommodity("vip_month", "VIP month", 1500, "vip");
        server.addCommodity("coins_100", "100 coins", 600, "coin");
        ServiceManager.register(app, IModuleSceneAdService.class, reports);
        // the purchase module that the app's start made
        service = ServiceManager.getService(IInnerBuyService.class);
        service.setUserId("7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> ResultCallback4<T> result() {
        return results::add;
    }

    private OrderErrorCallback error() {
        return errors::add;
    }

    @Test
    public void orderComesBackUnpaidAndItsStatusIsReported() throws Exception {
        service.orderWithCommodity(null, 1, new FunctionInnerBuy.OrderConfig("vip_month", 1), result(), error());
        Await.until(() -> !errors.isEmpty() || !results.isEmpty());

        assertTrue(results.isEmpty());
        assertEquals("unpaid", errors.get(0).getMessage());
        assertEquals(1, reported.size());

        service.queryOrderHistoryList(result(), error());
        Await.until(() -> !results.isEmpty());
        JSONArray orders = (JSONArray) results.get(0);
        assertEquals(1, orders.length());
        String orderId = orders.getJSONObject(0).getString("orderId");

        service.queryOrderStatus(orderId, result(), error());
        Await.until(() -> results.size() == 2);
        FunctionInnerBuy.OrderStatus status = (FunctionInnerBuy.OrderStatus) results.get(1);
        assertEquals(orderId, status.getOrderId());
        assertEquals(0, status.getStatus());
    }

    @Test
    public void paidOrderAnswersTheResultCallback() throws Exception {
        // billing set to paid, by code among the tests only
        ServiceManager.services.put(IWeChatService.class.getCanonicalName(), new WeChatServiceStandIn() {
            @Override
            public void pay(Context context, String sign, PayCallback callback) {
                callback.onPaySuccess();
            }
        });
        service.orderWithCommodity(null, 1, new FunctionInnerBuy.OrderConfig("coins_100", 1), result(), error());
        Await.until(() -> !errors.isEmpty() || !results.isEmpty());

        assertTrue(errors.isEmpty());
        assertNotNull(((FunctionInnerBuy.OrderResult) results.get(0)).getOrderId());
    }

    @Test
    public void commodityListComesFromTheServer() throws Exception {
        service.queryCommodityList(result(), error());
        Await.until(() -> !results.isEmpty());
        assertEquals(2, ((JSONArray) results.get(0)).length());

        service.queryCommodityList("coin", result(), error());
        Await.until(() -> results.size() == 2);
        JSONArray coins = (JSONArray) results.get(1);
        assertEquals(1, coins.length());
        assertEquals("coins_100", coins.getJSONObject(0).getString("id"));
    }

    @Test
    public void unknownCommodityIsRefused() throws Exception {
        service.orderWithCommodity(null, 1, new FunctionInnerBuy.OrderConfig("nothing", 1), result(), error());
        Await.until(() -> !errors.isEmpty() || !results.isEmpty());
        assertEquals(404, errors.get(0).getCode());
    }
}
