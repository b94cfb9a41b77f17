/*
 * Lazily creates one shared manager. Each preload request goes to a single static
 * PreLoadAdProvider, which builds the worker for the given activity and ad config.
 */
package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

public class AdPreloadManager {
    public static AdPreloadManager instance;
    public static final PreLoadAdProvider helper = new PreloadHelperImpl();


    public static AdPreloadManager getInstance() {
        if (instance == null) {
            instance = new AdPreloadManager();
        }
        return instance;
    }

    public PreLoadAdWorker preload(Activity activity, AdConfig2 adConfig) {
        return helper.createPreLoadAdWorker(activity, adConfig);
    }
}
