/*
 * Listens for Wi-Fi broadcasts during a connection attempt and turns them into success or error
 * calls on a WifiConnectCallback. setScanResult supplies the target network whose BSSID the
 * success checks test against saved networks through WepKeyValidator. When FeatureSwitch is on,
 * only an authentication failure is reported. Otherwise two actions are handled: one reports
 * success on a saved-network match, and the other maps supplicant states to success, errors, or
 * forgetting the network.
 */
package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ScanResultOptional;
import unnamed.WifiConnectCallback;
import unnamed.WepKeyValidator;
import unnamed.DebugLog;
import unnamed.StringDecoder;
import unnamed.FeatureSwitch;
import unnamed.SecurityMatcher;

public final class WifiConnectionReceiver extends BroadcastReceiver {
    @NonNull
    public final WifiManager wifiManager;
    @NonNull
    public final WifiConnectCallback callback;
    /**
     * Target of the current attempt; null until setScanResult is called, and read by both success
     * checks and by forgetNetwork.
     */
    @Nullable
    public ScanResult scanResult;

    public WifiConnectionReceiver(@NonNull WifiConnectCallback callback, @NonNull WifiManager wifiManager) {
        this.callback = callback;
        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // Instrumentation hook placed before any filtering, so every delivered intent is tracked.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        final String action = intent.getAction();
        DebugLog.log(StringDecoder.decode("") + action);
        if (FeatureSwitch.isEnabled()) {
            if (SecurityMatcher.matches(StringDecoder.decode(""), action)) {
                SupplicantState state = intent.getParcelableExtra(StringDecoder.decode(""));
                // Defaults to -1 when the extra is absent, which never equals
                // WifiManager.ERROR_AUTHENTICATING, so a missing code cannot raise an
                // authentication error.
                int error = intent.getIntExtra(StringDecoder.decode(""), -1);
                DebugLog.log(StringDecoder.decode("") + state);
                DebugLog.log(StringDecoder.decode("") + error);
                // In this mode a disconnect is only reported when it carries the authentication
                // error, and success is never signalled from this branch.
                if (state == SupplicantState.DISCONNECTED && error == WifiManager.ERROR_AUTHENTICATING) {
                    callback.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                }
            }
        } else {
            if (SecurityMatcher.matches(StringDecoder.decode(""), action)) {
                // Success is reported only when the stored scan result's BSSID belongs to a
                // network WepKeyValidator reports as saved; otherwise the broadcast is dropped.
                if (WepKeyValidator.isSavedNetwork(wifiManager, ScanResultOptional.of(scanResult).map(result -> result.BSSID).get()))
                    callback.onSuccess();
            } else if (SecurityMatcher.matches(StringDecoder.decode(""), action)) {
                SupplicantState state = intent.getParcelableExtra(StringDecoder.decode(""));
                int error = intent.getIntExtra(StringDecoder.decode(""), -1);
                // A state-change intent without a state counts as a failed connection and ends
                // handling at once.
                if (state == null) {
                    callback.onError(ConnectionErrorCode.COULD_NOT_CONNECT);
                    return;
                }
                DebugLog.log(StringDecoder.decode("") + state);
                // States other than the three listed fall through with no callback, so
                // intermediate steps such as associating are ignored.
                switch (state) {
                    case COMPLETED:
                    // FOUR_WAY_HANDSHAKE is treated like COMPLETED, so success can be reported
                    // before the supplicant reaches COMPLETED.
                    case FOUR_WAY_HANDSHAKE:
                        if (WepKeyValidator.isSavedNetwork(wifiManager, ScanResultOptional.of(scanResult).map(result -> result.BSSID).get()))
                            callback.onSuccess();
                        break;
                    case DISCONNECTED:
                        if (error == WifiManager.ERROR_AUTHENTICATING) {
                            DebugLog.log(StringDecoder.decode(""));
                            callback.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                        } else {
                            DebugLog.log(StringDecoder.decode(""));
                            // A disconnect for any other reason removes the target network through
                            // WepKeyValidator and reports nothing to the callback.
                            WepKeyValidator.forgetNetwork(wifiManager, scanResult);
                        }
                        break;
                }
            }
        }
    }

    @NonNull
    public WifiConnectionReceiver setScanResult(@NonNull ScanResult scanResult, @NonNull String ssid, @NonNull ConnectivityManager connectivityManager) {
        this.scanResult = scanResult;
        return this;
    }
}
