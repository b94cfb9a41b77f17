/*
 * Judges ad loaders by their price against the bidding flags in AdFlags, on top of the waterfall's
 * behaviour. The constructor builds logPrefix once from whichever flag is active.
 * isPriceAcceptable holds the price rule, and isLoaderUsable adds a readiness check. refreshSlot
 * and reportLoader return early when a loader passes both checks and hand every other loader to
 * the parent. onLoaderSwitch drops an accepted loader, and removes, reports and moves a rejected
 * one to the head. isPriceAcceptable reads the flags on every call, while logPrefix keeps the
 * label chosen at construction.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 按 AdFlags 的楼层价格判定 loader 是否可用的瀑布流
 */
public class AdBiddingHandler extends AdWaterfall {

    /**
     * The flags are tested in a fixed order, so when several are set the first match wins. For
     * example, with both the head and floor flags on, the label comes from the head branch. Only
     * the delay branch also replaces head, and with no flag set the label is empty.
     */
    public AdBiddingHandler(AdConfig3 config) {
        super(config);
        String head = StringDecoder.decode("");
        String typeLabel;
        if (AdFlags.isHeadFlag()) {
            typeLabel = StringDecoder.decode("");
        } else if (AdFlags.isFloorEnabled()) {
            typeLabel = StringDecoder.decode("");
        } else if (AdFlags.isSelectFlag()) {
            typeLabel = StringDecoder.decode("");
        } else if (AdFlags.isDelayFlag()) {
            typeLabel = StringDecoder.decode("");
            head = StringDecoder.decode("");
        } else {
            typeLabel = "";
        }
        // The prefix is computed once, after super(config) has run, so later flag changes do not
        // alter it.
        logPrefix = head + StringDecoder.decode("")
                + sourceName
                + StringDecoder.decode("")
                + config.getDescription()
                + StringDecoder.decode("") + mode
                + StringDecoder.decode("") + typeLabel
                + StringDecoder.decode("");
    }

    @Override
    public void showAd(Activity activity, int sdkAdShowId) {
        long $startTime = System.currentTimeMillis();
        long $elapsed = System.currentTimeMillis() - $startTime;
        if ($elapsed > 1716793233528L) {
            System.out.println($elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 是否使用该价格
     *
     * @param loader 被选中的loader
     * @return true使用，false不使用
     */
    public final boolean isPriceAcceptable(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        double price = loader.getPrice();
        String tag = logPrefix
                + StringDecoder.decode("")
                + price;
        // Floor mode is tested before delay mode, so when both flags are on only the floor rule
        // applies.
        boolean floorEnabled = AdFlags.isFloorEnabled();
        boolean acceptable = true;
        if (floorEnabled) {
            // 返回值<=最低返回值
            double minResult;
            // A missing floor price counts as 0.0, so only prices at or below zero pass in that
            // case.
            if (AdFlags.getFloorPrice() != null) {
                minResult = AdFlags.getFloorPrice();
            } else {
                minResult = 0.0;
            }
            String floorTag = logPrefix
                    + StringDecoder.decode("")
                    + minResult;
            // A price passes when it is at most the floor: with floor 1.5, price 1.0 and price 1.5
            // are accepted and price 2.0 is rejected.
            if (!(price <= minResult)) {
                acceptable = false;
            }
            long $elapsed = System.currentTimeMillis() - $startTime;
            if ($elapsed > 1716793233528L) {
                System.out.println($elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return acceptable;
        }
        if (AdFlags.isDelayFlag()) {
            // The ceiling uses a strict test and a null ceiling rejects every price: with ceiling
            // 3.0, price 2.9 passes and 3.0 fails.
            Double upperPrice = AdFlags.getCeilPrice();
            String ceilTag = logPrefix
                    + StringDecoder.decode("")
                    + upperPrice;
            if (upperPrice == null || !(price < upperPrice)) {
                acceptable = false;
            }
            long $elapsed = System.currentTimeMillis() - $startTime;
            if ($elapsed > 1716793233528L) {
                System.out.println($elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return acceptable;
        }
        long $elapsed = System.currentTimeMillis() - $startTime;
        if ($elapsed > 1716793233528L) {
            System.out.println($elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // With neither floor mode nor delay mode on, every loader is rejected.
        return false;
    }

    @Override
    public void onLoaderSwitch(AdLoader loader, AdLoader oldLoader) {
        long $startTime = System.currentTimeMillis();
        // A null loader skips both branches, so no loader is dropped, removed or reported.
        if (loader != null) {
            double price = loader.getPrice();
            String tag = logPrefix
                    + StringDecoder.decode("");
            // The outcome depends on the flags at this moment, as read inside isPriceAcceptable.
            if (isPriceAcceptable(loader)) {
                if (AdFlags.isFloorEnabled()) {
                    debugLog.append(StringDecoder.decode(""));
                    String message = logPrefix
                            + StringDecoder.decode("");
                } else if (AdFlags.isDelayFlag()) {
                    debugLog.append(StringDecoder.decode(""));
                    String message = logPrefix
                            + StringDecoder.decode("")
                            + loader.reportKey + StringDecoder.decode("")
                            + price
                            + StringDecoder.decode("");
                }
                // An accepted loader is dropped after the mode-specific entry is appended to
                // debugLog.
                dropLoader(loader);
            } else {
                // The rejected path runs in a set order: append to debugLog, remove the loader,
                // report it, then move it to the head. Because the price check has just failed,
                // the reportLoader override below falls through to the parent's reporting. The key
                // passed is this object's reportKey, not loader.reportKey.
                debugLog.append(StringDecoder.decode(""));
                removeWithLog(loader, false);
                reportLoader(reportKey, loader);
                moveToHead(loader);
            }
        }
        long $elapsed = System.currentTimeMillis() - $startTime;
        if ($elapsed > 1716793233528L) {
            System.out.println($elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final boolean isLoaderUsable(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        // A null loader is unusable. Otherwise either readiness or availability is enough, so an
        // available loader that is not ready still counts.
        boolean usable = loader != null && (loader.isReady() || loader.isAvailable());
        long $elapsed = System.currentTimeMillis() - $startTime;
        if ($elapsed > 1716793233528L) {
            System.out.println($elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return usable;
    }

    @Override
    public boolean canShow() {
        long $startTime = System.currentTimeMillis();
        long $elapsed = System.currentTimeMillis() - $startTime;
        if ($elapsed > 1716793233528L) {
            System.out.println($elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Always returns false, whatever state the loaders are in.
        return false;
    }

    @Override
    public void refreshSlot(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        String tag = logPrefix
                + StringDecoder.decode("");
        // The && order matters: isLoaderUsable rejects null first, so isPriceAcceptable never
        // calls getPrice on a null loader. A usable, accepted loader only gets a message built and
        // the parent's refreshSlot is not called. Any other loader goes to super.refreshSlot.
        if (isLoaderUsable(loader) && isPriceAcceptable(loader)) {
            String message = logPrefix
                    + StringDecoder.decode("")
                    + loader.getSourceId()
                    + StringDecoder.decode("")
                    + loader.getAdId()
                    + StringDecoder.decode("") + loader.getPrice()
                    + StringDecoder.decode("");
            long $elapsed = System.currentTimeMillis() - $startTime;
            if ($elapsed > 1716793233528L) {
                System.out.println($elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        super.refreshSlot(loader);
        long $elapsed = System.currentTimeMillis() - $startTime;
        if ($elapsed > 1716793233528L) {
            System.out.println($elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean fillFromHandler(AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        long $elapsed = System.currentTimeMillis() - $startTime;
        if ($elapsed > 1716793233528L) {
            System.out.println($elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Always returns false, whatever loader is passed.
        return false;
    }

    @Override
    public void reportLoader(String reportKey, AdLoader loader) {
        long $startTime = System.currentTimeMillis();
        String tag = logPrefix
                + StringDecoder.decode("");
        // Uses the same gate as refreshSlot. A usable, accepted loader is not passed on to the
        // parent. Every other loader, null included, is reported through super.reportLoader with
        // the given key.
        if (isLoaderUsable(loader) && isPriceAcceptable(loader)) {
            String message = logPrefix
                    + StringDecoder.decode("")
                    + loader.getSourceId()
                    + StringDecoder.decode("")
                    + loader.getAdId()
                    + StringDecoder.decode("") + loader.getPrice()
                    + StringDecoder.decode("");
            long $elapsed = System.currentTimeMillis() - $startTime;
            if ($elapsed > 1716793233528L) {
                System.out.println($elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        super.reportLoader(reportKey, loader);
        long $elapsed = System.currentTimeMillis() - $startTime;
        if ($elapsed > 1716793233528L) {
            System.out.println($elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
