/*
 * Contract for creating a PreLoadAdWorker from an Activity and an AdConfig2.
 */
package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/**
 * 广告提供商
 */
public interface PreLoadAdProvider {

    PreLoadAdWorker createPreLoadAdWorker(Activity activity, AdConfig2 adConfig);
}
