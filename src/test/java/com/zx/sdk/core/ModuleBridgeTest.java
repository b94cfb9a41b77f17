package com.zx.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zx.module.base.Listener;
import com.zx.module.context.ContextHolder;
import com.zx.sdk.server.ZxServer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleBridgeTest {

    /** The README's example: the host creates the module, hands it a context and a listener, starts it, invokes it. */
    @Test
    public void hostStartsModuleAndInvokesIt() throws Exception {
        ZxServer server = ZxServer.start(new SecretKeySpec(new byte[16], "AES"), new IvParameterSpec(new byte[16]));
        SettingsManager.serverUrl = server.url();
        final Context context = RuntimeEnvironment.getApplication();
        final LinkedBlockingQueue<String> messages = new LinkedBlockingQueue<>();

        ModuleBridge module = new ModuleBridge();
        module.onCreate(new ContextHolder() {
            @Override
            public Object getContext() {
                return context;
            }
        });
        module.setMessageListener(new Listener() {
            @Override
            public void onMessage(String event, String data) {
                messages.add(data);
            }
        });
        module.start();

        // first the device-id task's answer, then the status (its config sync needs the native layer, so an error code)
        String idText = messages.poll(20, TimeUnit.SECONDS);
        assertNotNull(idText);
        assertTrue(new JSONObject(idText).has("code"));
        String status = messages.poll(20, TimeUnit.SECONDS);
        assertNotNull(status);
        assertEquals(10008, new JSONObject(status).getInt("code"));

        // a method that the module doesn't know gets the default result
        assertEquals(3, new JSONObject(module.invoke("noSuchMethod", "")).getInt("code"));
        server.stop();
    }
}
