/*
 * Drives a five-second image splash ad and, once the ad ends or its image fails, swaps it for a
 * landing card. The view is inflated once in createView, and each time it is attached to a window
 * setupViews loads the image, wires the click and skip handlers and starts the countdown. A
 * runnable posted to the main thread every 100 ms counts countdownMillis down and calls showLand
 * when it drops below zero. showLand hides the splash group, animates the landing card into place
 * and then fills it in through bindLandView. Closing, clicking and status events all go to
 * getAdCallback(), with elapsed time taken from countdownMillis.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeteorSplashView extends BaseAdLoader2 {

    public MeteorSplashView(HostActivity hostActivity) {
        super(hostActivity);
    }

    /**
     * Created lazily by createView and reused afterwards; the countdown runnable and the click
     * handlers all look up child views through it.
     */
    public View rootView;
    /**
     * Stays 0 until showLand runs, which stores 4 when the image is missing or fails and 1 when
     * the countdown runs out; it is sent with click and status reports.
     */
    public int stateCode;
    public final View.OnClickListener clickListener = this::onAdClicked2;
    public final View.OnClickListener skipClickListener = this::onSkipClicked;

    /**
     * Restarts the countdown only while the view is on screen; resumeCountdown ignores the call if
     * a tick is already pending.
     */
    @Override
    public void onBind() {
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + (rootView != null && rootView.isAttachedToWindow());

        if (rootView != null && rootView.isAttachedToWindow()) {
            resumeCountdown();
        }
    }

    /**
     * Returns the same inflated view on every call, so the attach listener is registered only
     * once. Each later attach runs setupViews again, and each detach reports the ad as closed.
     */
    @Override
    public View createView(Context context, ViewGroup parent) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(getLayoutId(this.getAdData()), parent, false);
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setupViews(rootView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    reportClose(rootView);
                }
            });
        }
        return rootView;
    }

    /**
     * Gives the same layout for every ad; the data argument is not read.
     */
    @LayoutRes
    public final int getLayoutId(AdData2 data) {
        return R.layout.meteor_splash_pic1;
    }

    /**
     * Lays out one of three outcomes. A null view reports error 2001. An ad source that is no
     * longer alive hides the view. An empty image URL reports 2001 and goes straight to the
     * landing card with state 4. Otherwise the image is loaded and the countdown is started.
     */
    public final void setupViews(final View rootView) {
        if (rootView == null) {
            cancelCountdown();
            getAdCallback().onError(2001, StringDecoder.decode(""));
            return;
        }
        if (adSource != null && !adSource.isAlive()) {
            cancelCountdown();
            rootView.setVisibility(View.GONE);
            return;
        }
        final String imgUrl = JsonModelParser.getImageUrl(getAdData());
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + imgUrl;
        if (TextUtils.isEmpty(imgUrl)) {
            cancelCountdown();
            getAdCallback().onError(2001, StringDecoder.decode(""));
            // Uses the field rather than the parameter, so the landing card is shown in the view
            // held by this loader.
            showLand(this.rootView, 4);
            return;
        }

        final ImageView imageView = rootView.findViewById(R.id.meteor_big_img);
        if (imageView != null) {
            AdViewFactory2.with(WxMiniProgramUtils.getApplication())
                    .load(imgUrl)
                    .listener(new ImageLoadListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
                            StringDecoder.decode("");
                            String failMessage = StringDecoder.decode("") + e;
                            // A failed image load reports error 2005 and moves to the landing card
                            // with state 4. If the countdown is still running, showLand cancels
                            // it.
                            MeteorSplashView.this.getAdCallback().onError(2005, StringDecoder.decode(""));
                            showLand(MeteorSplashView.this.rootView, 4);
                            return false;
                        }

                        public boolean onImageReady(Drawable resource, Object model, ImageTarget<Drawable> target,
                                                    DataSource dataSource, boolean isFirstResource) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Reports the ad as shown only once the image has actually loaded,
                            // then sends status 1000 with the elapsed time so far.
                            MeteorSplashView.this.getAdCallback().onAdShown();
                            reportStatus(1000);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, ImageTarget target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // Casts the loaded resource to a Drawable and hands it to
                            // onImageReady.
                            return onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
                        }
                    })
                    .into(imageView);
        }

        // In landscape mode, touches on the whole splash do not count as clicks; only the download
        // label does.
        if (!isLandscape()) {
            rootView.setOnClickListener(clickListener);
        }

        final TextView skipTv = rootView.findViewById(R.id.meteor_skip);
        if (skipTv != null) {
            skipTv.setOnClickListener(skipClickListener);
        }

        final TextView mSplashAdClickView = rootView.findViewById(R.id.meteor_download);
        if (mSplashAdClickView != null) {
            mSplashAdClickView.setText(JsonModelParser.resolveLabel(this.getAdData()));
            mSplashAdClickView.setOnClickListener(clickListener);
        }

        // Runs on every successful setup; the countingDown flag keeps a second attach from posting
        // a second tick.
        resumeCountdown();
    }

    @SensorsDataInstrumented
    private void onSkipClicked(View v) {
        reportClose(rootView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAdClicked2(View view) {
        reportClick(view.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLandCloseClicked(View v) {
        reportClose(rootView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Pauses without resetting countdownMillis, so a later onBind carries on from the remaining
     * time.
     */
    @Override
    public void onRefresh() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        cancelCountdown();
    }

    /**
     * Stops the timer and reports a close, the same as a detach or a skip.
     */
    @Override
    public void onRecycle() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        cancelCountdown();
        reportClose(rootView);
    }

    public final void reportClose(View view) {
        cancelCountdown();
        getAdCallback().onAdClosed();
    }

    /**
     * Reports a click with the given view id as the slot. The extra info holds the 5000 ms total,
     * the elapsed time 5000 minus countdownMillis and the current stateCode. For example, 20 ticks
     * in, countdownMillis is 3000, so the duration is 2000.
     */
    public final void reportClick(int slot) {
        AdManager.reportAd(getAdCallback(), this.getAdData(), this.getAdId(), new AdManager.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return AdManager.newExtraInfo()
                        .setTimeout(5000L)
                        .setDuration(5000L - countdownMillis)
                        .setState(stateCode)
                        .setSlot(slot)
                        .build();
            }
        });
    }

    /**
     * Landscape means the ad data is present and its orientation equals 2; missing data counts as
     * portrait.
     */
    public final boolean isLandscape() {
        return this.getAdData() != null && this.getAdData().getOrientation() == 2;
    }

    /**
     * Switches the splash to the landing card and reports status 1001.
     */
    public final void showLand(View rootView, int state) {

        if (rootView == null) {
            return;
        }

        // Set before the visibility check, so a second call records its state even though it
        // returns early.
        stateCode = state;

        final View landView = rootView.findViewById(R.id.meteor_land);
        if (landView == null) {
            return;
        }
        // Makes showLand run only once. A failed image load followed by the end of the countdown
        // does not animate or report twice.
        if (landView.getVisibility() == View.VISIBLE) {
            return;
        }
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + state;

        cancelCountdown();

        // Hides the splash-only views first so that they do not show behind the landing card.
        final Group goneWhenLand = rootView.findViewById(R.id.meteor_group_gone_when_land);
        if (goneWhenLand != null) {
            goneWhenLand.setVisibility(View.GONE);
        }

        landView.setVisibility(View.VISIBLE);

        if (!isLandscape()) {
            landView.setOnClickListener(clickListener);
        }

        final View landCard = rootView.findViewById(R.id.meteor_land_card);
        if (landCard != null) {
            // Kept invisible but still laid out until animateToLand measures it and shows it.
            landCard.setVisibility(View.INVISIBLE);
        }

        // Posted to the main thread so the card can be measured before its start scale is worked
        // out.
        HandlerUtils.runOnMainThread(() -> {
            animateToLand(landCard, rootView);
        });

        final ImageView imageView = rootView.findViewById(R.id.meteor_land_img_big);
        if (imageView != null) {
            AdViewFactory2.with(WxMiniProgramUtils.getApplication())
                    .load(JsonModelParser.getImageUrl(getAdData()))
                    .into(imageView);
        }

        reportStatus(1001);

    }

    /**
     * Shows the card, the mask and the close button. When there is a card, it animates the card
     * for 300 ms before binding its content; without one, it binds the content at once.
     */
    private void animateToLand(View downView, View rootView) {

        if (downView != null) {
            downView.setVisibility(View.VISIBLE);
        }

        final View maskView = rootView.findViewById(R.id.meteor_mask);
        if (maskView != null) {
            maskView.setVisibility(View.VISIBLE);
        }

        final View closeView = rootView.findViewById(R.id.meteor_land_close);
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(this::onLandCloseClicked);
        }

        if (downView != null) {
            float tx = 1.2f;
            float ty = 1.65f;

            // The start value is the ratio of the root size to the card size, so the card starts
            // out covering the root and shrinks to 1. For a 1080-wide root and a 900-wide card, tx
            // is 1.2. If either size is not measured yet, the defaults 1.2 and 1.65 are kept.
            if (rootView.getMeasuredWidth() > 0 && downView.getMeasuredWidth() > 0) {
                tx = (1f * rootView.getMeasuredWidth()) / downView.getMeasuredWidth();
            }
            if (rootView.getMeasuredHeight() > 0 && downView.getMeasuredHeight() > 0) {
                ty = (1f * rootView.getMeasuredHeight()) / downView.getMeasuredHeight();
            }

            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + tx + StringDecoder.decode("") + ty;

            ObjectAnimator animator1 = ObjectAnimator.ofFloat(downView, StringDecoder.decode(""), tx, 1f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(downView, StringDecoder.decode(""), ty, 1f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            animatorSet.setDuration(300);
            animatorSet.start();

            // The landing content is filled in only after the animation ends.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    bindLandView(rootView);
                }
            });
        } else {
            bindLandView(rootView);
        }

    }

    /**
     * Fills the landing card with the app name, summary, icon and call-to-action label. The label
     * uses the same click listener as the splash.
     */
    public final void bindLandView(View landView) {

        final TextView landAppName = landView.findViewById(R.id.meteor_land_app_name);
        if (landAppName != null) {
            landAppName.setText(JsonModelParser.getAppName(getAdData()));
        }

        final TextView landAppSummary = landView.findViewById(R.id.meteor_land_app_summary);
        if (landAppSummary != null) {
            landAppSummary.setText(JsonModelParser.getSummary(getAdData()));
        }

        final ImageView landAppIcon = landView.findViewById(R.id.meteor_land_app_img);
        if (landAppIcon != null) {
            AdViewFactory2.with(WxMiniProgramUtils.getApplication())
                    .load(JsonModelParser.getIconUrl(getAdData()))
                    .into(landAppIcon);
        }

        final TextView landAppDownload = landView.findViewById(R.id.meteor_land_app_download);
        if (landAppDownload != null) {
            landAppDownload.setText(JsonModelParser.resolveLabel(this.getAdData()));
            landAppDownload.setOnClickListener(clickListener);
        }
    }

    /**
     * Milliseconds left, out of 5000, lowered by 100 on each tick; elapsed time is worked out as
     * 5000 minus this value.
     */
    public int countdownMillis = 5000;
    /**
     * True while a tick is posted, so resumeCountdown never queues a second runnable.
     */
    public final AtomicBoolean countingDown = new AtomicBoolean(false);
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Countdown already finished.
            if (countdownMillis < 0) {
                return;
            }

            // Starting from 5000, the value reaches 0 after 50 ticks and -100 on the 51st, and
            // only then does the landing card show.
            countdownMillis -= 100;

            final ProgressBar progressBar = rootView.findViewById(R.id.meteor_progress_ring);
            if (progressBar != null) {
                progressBar.setMax(5000);
                progressBar.setProgress(countdownMillis);
            }

            // Cleared before resumeCountdown runs, otherwise the flag would block the next tick
            // from being posted.
            countingDown.set(false);
            if (countdownMillis < 0) {
                showLand(MeteorSplashView.this.rootView, 1);
                // Runs after showLand, so the landing card is already up when the callback hears
                // that the countdown has completed.
                getAdCallback().onVideoComplete();
            } else {
                resumeCountdown();
            }
        }
    };

    public final void resumeCountdown() {
        if (countingDown.get()) {
            return;
        }
        countingDown.set(true);
        HandlerUtils.postMainDelayed(countdownRunnable, 100);
    }

    /**
     * Removes any pending tick and clears the flag, so a later resumeCountdown can post again.
     */
    public final void cancelCountdown() {
        countingDown.set(false);
        HandlerUtils.removeMainCallbacks(countdownRunnable);
    }

    /**
     * Sends the event code together with a bundle holding the 5000 ms total, the elapsed time, two
     * fixed zeros and the current stateCode.
     */
    public final void reportStatus(int status) {

        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), 5000L);
        bundle.putLong(StringDecoder.decode(""), 5000L - countdownMillis);
        bundle.putLong(StringDecoder.decode(""), 0);
        bundle.putInt(StringDecoder.decode(""), 0);
        bundle.putInt(StringDecoder.decode(""), stateCode);

        getAdCallback().onEvent(status, bundle);
    }
}
