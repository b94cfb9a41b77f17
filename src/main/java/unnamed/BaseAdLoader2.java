/*
 * Forms the abstract base for AdViewFactory implementations that read their ad data, callback and
 * id from a HostActivity passed in at construction. Each getter checks the source and the value it
 * would return. When either is null, it falls back to a default: a new AdData2, a callback that
 * ignores every event, or an empty id. Subclasses can therefore call getAdData and getAdCallback
 * without null checks, and the source can be replaced or cleared at any time through the public
 * field.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public abstract class BaseAdLoader2 implements AdViewFactory {

    /**
     * This is public and may be null or replaced later, which is why every getter checks it again
     * on each call instead of caching anything.
     */
    public HostActivity adSource;

    public BaseAdLoader2(HostActivity adSource) {
        this.adSource = adSource;
    }

    /**
     * The source's getAdData is called twice, once for the null test and once for the value
     * returned.
     */
    public AdData2 getAdData() {
        long startTime = System.currentTimeMillis();
        if (adSource != null && adSource.getAdData() != null) {
            AdData2 returns = adSource.getAdData();
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1716793234446L) {
                System.out.println(timeCost + "ms)");
            }
            return returns;
        } else {
            // Each call with a missing source builds a new AdData2, so nothing written into one
            // returned object is seen by a later call.
            AdData2 returns = new AdData2();
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1716793234446L) {
                System.out.println(timeCost + "ms)");
            }
            return returns;
        }
    }

    /**
     * Never returns null: either the source's callback or a new fallback instance created on every
     * call.
     */
    public MotionCallback getAdCallback() {
        long startTime = System.currentTimeMillis();
        if (adSource != null && adSource.getCallback() != null) {
            MotionCallback returns = adSource.getCallback();
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1716793234446L) {
                System.out.println(timeCost + "ms)");
            }
            return returns;
        } else {
            // Every override in this fallback only measures its own run time and then returns, so
            // ad events sent here reach no listener and change no state.
            MotionCallback returns = new MotionCallback() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    for (int i = 0; i < 10; i++) {

                    }
                }

                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    if (Build.BRAND.equals("noah") == true) {

                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                @Override
                public void onVideoComplete() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    if (2 * Math.pow(2, 25) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onAdShown() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    for (int i = 0; i < 10; i++) {

                    }
                }

                @Override
                public void onAdSkipped() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    if (2 * Math.pow(2, 25) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, Bundle params) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    for (int i = 0; i < 10; i++) {

                    }
                }

                @Override
                public void onPlayEvent(int playEvent, Bundle extra) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onStatus(int state, String msg) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long timeCost = endTime - startTime;
                    if (timeCost > 1716793234446L) {
                        System.out.println(timeCost + "ms)");
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            };
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1716793234446L) {
                System.out.println(timeCost + "ms)");
            }
            return returns;
        }
    }

    /**
     * Returns whatever getId gives for the source's ad info unchanged, and an empty string when
     * the source or its ad info is null.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        if (adSource != null && adSource.getAdInfo() != null) {
            String returns = adSource.getAdInfo().getId();
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1716793234446L) {
                System.out.println(timeCost + "ms)");
            }
            return returns;
        } else {
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1716793234446L) {
                System.out.println(timeCost + "ms)");
            }
            // A missing source yields an empty string rather than null, so callers can compare the
            // id without a null check.
            return "";
        }
    }
}
