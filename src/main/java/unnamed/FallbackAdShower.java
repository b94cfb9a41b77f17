/*
 * Decides whether an ad can be shown from a chain of cached loaders, and falls back to a waterfall
 * when no cached loader exists. canShow looks at the loader at the head of the chain. If that
 * loader is busy, failed or bidding, and also expired or loadable again, canShow swaps it for a
 * newly requested loader and checks again. showAd hands the actual display to
 * FullScreenAdController. canLoad always returns false.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class FallbackAdShower extends AbstractAdController {

    /**
     * logPrefix joins the inherited sourceName, the config description and mode; canShow prefixes
     * it to the replacement loader's id.
     */
    public FallbackAdShower(AdConfig3 config, PositionConfigBean bean) {
        super(config, bean);
        logPrefix = StringDecoder.decode("") + sourceName + StringDecoder.decode("") + config.getDescription() + StringDecoder.decode("") + mode + StringDecoder.decode("");
    }

    /**
     * Ends in an unconditional false, so callers asking whether to start a load here are always
     * told no.
     */
    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1716793233527L){
            System.out.println(elapsed+"");
        }
        for(int i = 0;i < 10;i++){
        }
        return false;
    }
    @Override
    public void showAd(Activity activity, int index) {
        long start = System.currentTimeMillis();
        FullScreenAdController.showAdChain(this, activity, index);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1716793233527L){
            System.out.println(elapsed+"");
        }

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        AdLoader available = pollCachedLoader(true);
        int i = 0;
        if (available != null) {
            // Both groups must hold. A loading loader that has expired is replaced. A failed
            // loader that is neither expired nor loadable per AdLoaderEntry falls through and
            // yields true.
            boolean shouldRequest = (available.isLoading() || available.isFailed() || available.isBidding()) && (available.isExpired() || AdLoaderEntry.canLoad(available));
            if (shouldRequest) {
                // The old loader's bidding state is passed to requestLoader.
                AdLoader next = requestLoader(available.isBidding());
                if (next != null) {
                    String nextAdInfo = logPrefix + StringDecoder.decode("") + next.getLoaderId();
                    debugLog.append(StringDecoder.decode(""));
                    // replace the current loader with the next one and retry
                    dropLoader(available);
                    // With the old loader dropped and next at the head, the recursive call below
                    // re-runs the whole check on the new chain state.
                    moveToHead(next);
                    boolean showable = canShow();
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1716793233527L){
                        System.out.println(elapsed+"");
                    }
                    if(System.currentTimeMillis() < 64*1024*1024){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return showable;
                } else {
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1716793233527L){
                        System.out.println(elapsed+"");
                    }
                    if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
                    return false;
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716793233527L){
                System.out.println(elapsed+"");
            }
            for(i = 0;i< 10;i++){

            }
            // The head loader needs no replacement and counts as showable.
            return true;
        } else if (waterfall != null) {
            boolean showable = waterfall.canShow();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716793233527L){
                System.out.println(elapsed+"");
            }
            if(Math.floorDiv(12,10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return showable;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716793233527L){
                System.out.println(elapsed+"");
            }
            if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
    }

    /** The chain has an ad already: its head loader has filled. */
    @Override
    public boolean hasCachedAd() {
        // Unlike canShow, this passes false to pollCachedLoader and never replaces loaders.
        AdLoader head = pollCachedLoader(false);
        return head != null && head.isLoaded();
    }

    @Override
    public String getAdTag() {
        return sourceName;
    }
}
