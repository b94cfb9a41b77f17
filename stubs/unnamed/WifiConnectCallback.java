package unnamed;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;

/** Stand-in for the WifiUtils library's connection callback (the library is not served by the registry). */
public interface WifiConnectCallback {
    void onSuccess();

    void onError(ConnectionErrorCode code);
}
