package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/** Makes the PreLoadAdWorker of an AdConfig2. */
public class PreloadHelperImpl implements PreLoadAdProvider {
    @Override
    public PreLoadAdWorker createPreLoadAdWorker(Activity activity, AdConfig2 adConfig) {
        return new PreLoadAdWorker(activity, adConfig);
    }
}
