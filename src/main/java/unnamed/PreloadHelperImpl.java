package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/** Makes the preload worker of an ad config. */
public class PreloadHelperImpl implements PreLoadAdProvider {
    @Override
    public PreLoadAdWorker createPreLoadAdWorker(Activity activity, AdConfig2 adConfig) {
        return new PreLoadAdWorker(activity, adConfig);
    }
}
