package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/** Stand-in for the WifiUtils library's connector helpers (the library is not served by the registry): the saved networks. */
public final class WepKeyValidator {
    private WepKeyValidator() {}

    /** Whether a network with this BSSID is among the saved ones. */
    public static boolean isSavedNetwork(WifiManager wifiManager, String bssid) {
        if (bssid == null) return false;
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) return false;
        for (WifiConfiguration config : configs) {
            if (bssid.equals(config.BSSID)) return true;
        }
        return false;
    }

    /** Removes the saved network of this scan result. */
    public static void forgetNetwork(WifiManager wifiManager, ScanResult scanResult) {
        if (scanResult == null) return;
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) return;
        for (WifiConfiguration config : configs) {
            if (scanResult.BSSID != null && scanResult.BSSID.equals(config.BSSID)) {
                wifiManager.removeNetwork(config.networkId);
            }
        }
    }

    /** Whether a WEP key is a raw hex key (10, 26 or 58 hex digits), which goes into the configuration unquoted. */
    public static boolean isValid(String key) {
        if (key == null) return false;
        int length = key.length();
        return (length == 10 || length == 26 || length == 58) && key.matches("[0-9A-Fa-f]+");
    }
}
