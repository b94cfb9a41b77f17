package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.server.AccountServer;
import com.xm.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInGateTest {
    private AccountServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        server = AccountServer.start(app.getString(R.string.account_server_url));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageLoaderPicksTheFirstInstalledIdAndReportsTheInstalledOnes() throws Exception {
        server.addPageId("com.example.absent");
        server.addPageId(app.getPackageName());
        List<String> pages = new ArrayList<>();
        new PageLoader().load(app, pages::add);
        Await.until(() -> !pages.isEmpty() && server.pageReports().size() == 2);

        assertEquals(app.getPackageName(), pages.get(0));
        JSONObject chosen = server.pageReports().get(0);
        JSONObject installed = server.pageReports().get(1);
        assertEquals(app.getPackageName(), chosen.getString("page"));
        assertEquals(Collections.singletonList(app.getPackageName()), installed.getJSONArray("ads"));
        assertEquals(app.getPackageName(), PageLoader.getInstance().parseResponse(CacheStore.read()).pageIds.get(1));
    }
}
