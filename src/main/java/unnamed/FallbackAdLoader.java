/*
 * An ad loader that reports itself as always available and never showing. It forwards loading to
 * the base class only when the given loader agrees to load. On completion it reloads, and when
 * REAL_TIME_LOAD is set it also logs, hides and refreshes the loader before handing completion to
 * the base class.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends AbstractAdLoader{
    public FallbackAdLoader(AdSlotConfig impl, PositionConfigBean config) {
        super(impl, config);
        // The description joins this loader's label, the slot config's description and its
        // strategy with decoded separators.
        this.description = StringDecoder.decode("") + this.label + StringDecoder.decode("") + impl.getDescription()+ StringDecoder.decode("") + this.strategy + StringDecoder.decode("");
    }
    @Override
    public boolean isAvailable(){
        return true;
    }
    @Override
    public void loadAd(AdLoader customLoader) {
        // When the loader declines to load, the call returns without reaching super.loadAd.
        if (!customLoader.shouldLoad()) {
            String message = description + customLoader + StringDecoder.decode("");
            return;
        }
        super.loadAd(customLoader);
    }
    @Override
    public void showAd(Activity activity, int showDelay){
    }
    @Override
    public boolean isAdShowing(){
        return false;
    }
    @Override
    public boolean checkLoader(AdLoader customLoader){
        return false;
    }
    @Override
    public void onAdComplete(AdLoader customLoader) {

        String descriptionString = description + StringDecoder.decode("");

        // Both branches call load; only a non-null REAL_TIME_LOAD adds the logging, hiding and
        // refresh steps around it.
        if (REAL_TIME_LOAD == null) {
            load(此广告的实现类, customLoader);
        } else {
            logBuilder.append(StringDecoder.decode(""));
            setVisible(customLoader, false);
            load(此广告的实现类, customLoader);
            refresh(customLoader);
        }
        super.onAdComplete(customLoader);
    }
}
