/*
 * Holds one lazily created shared instance with a connectivity manager and network callback;
 * unregister detaches the callback and clears the registered flag.
 */
package unnamed;

import android.net.ConnectivityManager;

import androidx.annotation.Nullable;

public class ConnectivityMonitor {
    @Nullable
    public static volatile ConnectivityMonitor instance;
    @Nullable
    public ConnectivityManager connectivityManager;
    @Nullable
    public ConnectivityManager.NetworkCallback networkCallback;

    public boolean registered;

    public static ConnectivityMonitor getInstance() {
        // Checked again inside the class lock so concurrent first calls create one instance; the
        // field is volatile.
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                if (instance == null) instance = new ConnectivityMonitor();
            }
        }

        return instance;
    }

    public void unregister() {
        // Returns early when either is unset, so a second call after the callback is cleared does
        // nothing.
        if (networkCallback == null || connectivityManager == null) return;

        DebugLog.log(StringDecoder.decode(""));
        connectivityManager.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
        registered = false;
    }
}
