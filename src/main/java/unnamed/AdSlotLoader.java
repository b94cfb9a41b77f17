/*
 * Specializes the base ad chain for one slot. The constructor builds a log prefix from the source
 * name, config description, mode and a status chosen from global ad flags. appendLoader passes
 * only valid loaders to the base chain. showLoader reports a loader and, when observers are
 * present, repositions it before the base display runs. canShow and fillFromHandler answer false.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdSlotLoader extends BaseAdChain {
    public AdSlotLoader(AdConfig3 adConfig3){
        super(adConfig3);
        // Default leading text of the prefix; only the empty-state branch replaces it.
        String extra = StringDecoder.decode("");
        String adStatus;
        // Flags are tested in a fixed order and the first true one wins, so a state that is both
        // loading and failed is logged as loading.
        if (AdFlags.isLoading()) {
            adStatus = StringDecoder.decode("");
        } else if (AdFlags.isFailed()) {
            adStatus = StringDecoder.decode("");
        } else if (AdFlags.isLoaded()) {
            adStatus = StringDecoder.decode("");
        } else if (AdFlags.isEmptyState()) {
            adStatus = StringDecoder.decode("");
            extra = StringDecoder.decode("");
        } else {
            // No flag set: the status part of the prefix carries no text.
            adStatus = "";
        }
        // Parts in order: leading text, source name, config description, mode and status, with
        // decoded fragments between them.
        logPrefix = extra + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + adConfig3.getDescription() + StringDecoder.decode("") + mode + StringDecoder.decode("") + adStatus + StringDecoder.decode("");
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTimeNano = System.currentTimeMillis();
        // Loaders that fail isValid return early and never reach the base chain.
        if (!adLoader.isValid()) {
            String logMsg = logPrefix + adLoader + StringDecoder.decode("");
            long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793233531L) {
            System.out.println(stepDuration + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
            return;
        }
        super.appendLoader(adLoader);
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793233531L) {
            System.out.println(stepDuration + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        long startTimeNano = System.currentTimeMillis();
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793233531L) {
            System.out.println(stepDuration + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public boolean canShow() {
        long startTimeNano = System.currentTimeMillis();
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793233531L) {
            System.out.println(stepDuration + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returns false whatever the chain holds.
        return false;
    }

    @Override
    public boolean fillFromHandler(AdLoader adLoader) {
        long startTimeNano = System.currentTimeMillis();
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793233531L) {
            System.out.println(stepDuration + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Returns false without examining the loader.
        return false;
    }

    @Override
    public void showLoader(AdLoader adLoader) {
        long startTimeNano = System.currentTimeMillis();
        String logMsg = logPrefix + StringDecoder.decode("");
        // Without observers the loader is only reported; the base showLoader still runs
        // afterwards.
        if (observers == null) {
            reportLoader(reportKey, adLoader);
        } else {
            debugLog.append(StringDecoder.decode(""));
            // With observers, the loader is first removed with the flag false, then reported under
            // reportKey, then moved to the head, so reporting follows removal in this branch.
            removeWithLog(adLoader, false);
            reportLoader(reportKey, adLoader);
            moveToHead(adLoader);
        }
        super.showLoader(adLoader);
        long stepDuration = System.currentTimeMillis() - startTimeNano;
        if (stepDuration > 1716793233531L) {
            System.out.println(stepDuration + "");
        }
        for (int loopIdx = 0; loopIdx < 10; loopIdx++) {
        }
    }
}
