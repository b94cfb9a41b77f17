/*
 * Saves a network with WifiManager, gives WifiConnectionReceiver a matching ScanResult and
 * registers it for the action from StringDecoder. It then sends that broadcast, and once the main
 * looper runs the callback must report exactly one success. The callback records either
 * "connected" or the error code's name, so the single entry shows which path the receiver took.
 */
package com.xm.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.WifiConnectionReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.WifiConnectCallback;

/** A connect broadcast, as Android delivers it to the registered receiver, reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectionReceiverTest {
    @Test
    public void connectBroadcastReachesTheCallback() {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration saved = new WifiConfiguration();
        // WifiConfiguration keeps the SSID in double quotes while ScanResult holds it bare; both
        // carry the same BSSID.
        saved.SSID = "\"home\"";
        saved.BSSID = "02:00:00:00:00:01";
        // Added to the shadow WifiManager's configured networks.
        wifiManager.addNetwork(saved);
        ScanResult scanResult = new ScanResult();
        scanResult.SSID = "home";
        scanResult.BSSID = "02:00:00:00:00:01";

        List<String> heard = new ArrayList<>();
        // setScanResult returns the receiver itself, so the chained result is what gets
        // registered.
        WifiConnectionReceiver receiver = new WifiConnectionReceiver(new WifiConnectCallback() {
            @Override
            public void onSuccess() {
                heard.add("connected");
            }

            @Override
            public void onError(ConnectionErrorCode code) {
                heard.add(code.name());
            }
        }, wifiManager).setScanResult(scanResult, "home", (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // the action names are the receiver's own (hidden by the string decoder)
        context.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")), Context.RECEIVER_EXPORTED);

        // The same decoded action as the filter, so this broadcast matches the registration.
        context.sendBroadcast(new Intent(StringDecoder.decode("")));
        // Broadcasts are delivered through the main looper, so nothing is heard before this idle.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one report: no error before or after the success.
        assertEquals(1, heard.size());
        assertEquals("connected", heard.get(0));
    }
}
