/*
 * Runs a rewarded video ad page inside a host activity. onCreate reads the page source, the ad
 * JSON (parsed into adData) and a key that fetches a MotionCallback from AdCache, and finishes the
 * host activity when no ad data results. onCreateView inflates the layout; onActivityCreated then
 * calls findViews and bindRewardData in that order, because the second fills views the first looks
 * up. Progress callbacks from the child VideoFragment drive the reward result, the countdown and
 * stall detection. End, error, skip or a heavy stall calls playAd, which swaps in an end card,
 * while clicks and card events all go through requestRewardAd, whose Bundle loadAd builds from the
 * shared counters.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdCache;
import unnamed.AdData2;
import unnamed.AdErrorCode;
import unnamed.AdManager;
import unnamed.AdPlayHelper;
import unnamed.AdRequestBuilder;
import unnamed.AdViewFactory2;
import unnamed.ConfigLoader;
import unnamed.ItemListener;
import unnamed.JsonModelParser;
import unnamed.MotionCallback;
import unnamed.SlideshowController;
import unnamed.StringDecoder;
import unnamed.WxMiniProgramUtils;

/**
 * A Fragment that is also the click listener for its own skip, card, submit, voice and close
 * views, so onClick tells them apart by view id.
 */
public class BaseVideoFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Watch threshold of 30 000 ms. isProgressEnough grants the reward at 27 000 ms on videos at
     * least this long, and isDurationEnough shows the skip button once both the duration and the
     * position reach it.
     */
    private static final int durationMillis = 30 * 1000;

    /**
     * Starts false, so the first updateVoiceIcon call shows the mute icon and sets the player
     * volume to 0; onClick toggles it.
     */
    public final AtomicBoolean voiceOn = new AtomicBoolean(false);
    /**
     * Set true in onVideoReady before the start events are reported. onVideoError uses it to
     * decide whether to also send onError, onVideoProgress uses it to gate the slideshow timer,
     * and playAd uses it to decide on moving the close button.
     */
    public final AtomicBoolean rewardShown = new AtomicBoolean(false);
    /**
     * Guards tryCompleteReward so the reward result goes out at most once per fragment instance,
     * even though progress callbacks keep arriving.
     */
    public final AtomicBoolean rewardCompleted = new AtomicBoolean(false);

    /**
     * Assigned in onCreateView. findViews dereferences it, so findViews must not run before the
     * view exists.
     */
    public View rootView;
    public ConstraintLayout rewardLayout;
    public ProgressBar rewardProgress;
    /**
     * Looked up as a child fragment by the reward_video id and may be null, which is why every use
     * below checks it first.
     */
    public VideoFragment videoFragment;
    public View durationView;
    public TextView durationText;
    public View durationDivider;
    public TextView skipButton;
    public View rewardCard;
    public ImageView rewardCardImage;
    public TextView rewardSubmit;
    public TextView rewardCardTitle;
    public ImageView rewardLogo;
    public TextView rewardSummary;
    public ImageView voiceButton;
    public View tipDownload;
    public View rewardMask;
    public ImageView closeButton;
    public FrameLayout animContainer;

    /**
     * Read from the fragment arguments in onCreate. It is passed to AdManager.requestAd and placed
     * in the reward result Bundle.
     */
    public String pageSource;
    /**
     * Null when the arguments lack the ad JSON or parsing fails. onCreate then reports error 2002
     * and finishes the host activity, and bindRewardData returns without touching the views.
     */
    public AdData2 adData;
    /**
     * Fetched from AdCache in onCreate and may be null. Every notification is guarded, so a
     * missing player silently skips reporting.
     */
    public MotionCallback adPlayer;
    /**
     * Created only when the ad data has multiple items. playAd calls destroy on it but leaves the
     * reference set, so onResume, onPause, onVideoProgress and loadAd still reach it afterwards.
     */
    public SlideshowController rewardCardController;
    public AdPlayHelper adPlayHelper;
    /**
     * The trigger passed to the last playAd call: 1 for normal end, 2 for skip, 3 for a detected
     * stall, 4 for a playback error. loadAd forwards it through setPosition.
     */
    public int adPosition;
    /**
     * Grows by 1000 ms for each stall check that counts a stall. Because checks are at least a
     * second apart, this approximates the stalled time; loadAd sends it through setTime.
     */
    public long stallDuration;
    /**
     * Number of stall checks whose lag reached ConfigLoader.retryDelayMillis; sent by loadAd
     * through setPlayed.
     */
    public int stallCount;
    /**
     * Sliding window of (elapsedRealtime, playback position) pairs that recordProgress compares.
     * It is set to null when playback ends and recreated lazily on the next sample.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;
    /**
     * Time of the last stall evaluation on the elapsedRealtime clock. It starts at 0, so the first
     * evaluation is not held back by the one-second gate.
     */
    public long lastCheckTime;

    /**
     * Caches the views, hides the playback chrome until the video reports ready, and registers the
     * VideoFragment listener that drives the rest of the class; it needs rootView from
     * onCreateView.
     */
    public final void findViews() {
        long startTime = System.currentTimeMillis();
        rewardLayout = rootView.findViewById(R.id.reward_constraint);
        rewardProgress = rootView.findViewById(R.id.reward_progress);

        videoFragment = (VideoFragment) getChildFragmentManager().findFragmentById(R.id.reward_video);
        if (videoFragment != null) {
            // Falls back to an empty URL when adData or its tertiary item is missing, so init is
            // still called and the listener is still registered.
            String videoUrl = "";
            if (adData != null && adData.getTertiary() != null) {
                videoUrl = adData.getTertiary().getValue();
            }

            videoFragment.init(videoUrl, new VideoFragment.VideoListener() {
                @Override
                public void onVideoReady() {
                    long startTime = System.currentTimeMillis();
                    // The voice button, download tip and reward card stay hidden until playback is
                    // ready. updateVoiceIcon runs again here so the current mute state reaches the
                    // now-playable video.
                    voiceButton.setVisibility(View.VISIBLE);
                    updateVoiceIcon();

                    tipDownload.setVisibility(View.VISIBLE);
                    rewardCard.setVisibility(View.VISIBLE);

                    if (adPlayer != null) {
                        // Set before reset and onVideoStart, so an error arriving after this point
                        // is only reported as an event, not as a start failure.
                        rewardShown.set(true);
                        adPlayer.reset();
                        adPlayer.onVideoStart();

                        // With multiple items the slideshow's onItemShown reports its own
                        // showAd(1000), so this single report is made only for the single-item
                        // case.
                        if (!JsonModelParser.hasMultiple(adData)) {
                            AdManager.showAd(1000, adPlayer, new AdManager.AdManagerExtraInfoProvider() {
                                @Override
                                public Bundle getExtraInfo() {
                                    long startTime = System.currentTimeMillis();
                                    // Position 0 reaches loadAd as requestType 0, which matches
                                    // neither -96 nor -98, so no scene is set on the request.
                                    Bundle bundle = BaseVideoFragment.buildBundle(BaseVideoFragment.this, 0);
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1716793234450L) {
                                        System.out.println(elapsed + "ms)");
                                    }
                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("i am a java");
                                    }
                                    return bundle;
                                }
                            });
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793234450L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onVideoClick() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // A tap on the video counts as an ad click, using the video view's id as the
                    // position passed through to loadAd.
                    requestRewardAd(R.id.reward_video);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793234450L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onVideoError(int what, String extra) {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String error = StringDecoder.decode("") + what + StringDecoder.decode("") + extra;

                    // Before the video was ever ready, code 2004 goes to both onError and
                    // reportEvent; once rewardShown is true, only reportEvent fires.
                    if (adPlayer != null) {
                        if (!rewardShown.get()) {
                            adPlayer.onError(2004, StringDecoder.decode(""));
                        }
                        adPlayer.reportEvent(2004, StringDecoder.decode(""));
                    }

                    // Shows the end card with type 4. When rewardShown is still false, playAd also
                    // pushes the close button down 120.
                    BaseVideoFragment.this.playAd(4);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793234450L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoEnd() {
                    long startTime = System.currentTimeMillis();
                    // Only notifies completion. The end card itself comes from the isEnd branch of
                    // onVideoProgress.
                    if (adPlayer != null) {
                        adPlayer.onVideoComplete();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793234450L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onVideoProgress(boolean isComplete, boolean isEnd, long current, long duration) {
                    long startTime = System.currentTimeMillis();
                    // On end, drop the sample window so stale samples cannot trigger a stall
                    // later, then show the end card with type 1.
                    if (isEnd) {
                        if (progressSamples != null) {
                            progressSamples.clear();
                            progressSamples = null;
                        }
                        BaseVideoFragment.this.playAd(1);
                    } else {
                        // The reward check runs before recordProgress, so a tick that both crosses
                        // the reward threshold and detects a heavy stall still sends the reward
                        // before the video is stopped and playAd(3) runs.
                        BaseVideoFragment.this.tryCompleteReward(current, duration);
                        BaseVideoFragment.this.updateCountdown(current, duration);
                        BaseVideoFragment.this.recordProgress(isComplete, current, duration);

                        // The max is reset on every tick because the duration may only be known
                        // once playback runs. Millisecond values are cast to int, which holds for
                        // videos shorter than about 24 days.
                        rewardProgress.setMax((int) duration);
                        // setProgress(int, boolean) with animation exists from API 24; older
                        // devices take the plain setter.
                        if (Build.VERSION.SDK_INT >= 24) {
                            rewardProgress.setProgress((int) current, true);
                        } else {
                            rewardProgress.setProgress((int) current);
                        }
                    }

                    // While the reward is shown, every progress tick calls startTimer(false) on
                    // the slideshow; onResume uses startTimer(true).
                    if (rewardCardController != null && rewardShown.get()) {
                        rewardCardController.startTimer(false);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793234451L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
        }

        durationView = rootView.findViewById(R.id.meteor_duration_view);
        durationText = rootView.findViewById(R.id.meteor_duration);
        durationDivider = rootView.findViewById(R.id.meteor_duration_divider);
        skipButton = rootView.findViewById(R.id.meteor_duration_skip);
        // The divider and skip button stay hidden until updateCountdown sees isDurationEnough
        // return true.
        skipButton.setOnClickListener(this);
        durationDivider.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);

        rewardCard = rootView.findViewById(R.id.reward_card);
        rewardCardImage = rootView.findViewById(R.id.reward_card_img);
        rewardSubmit = rootView.findViewById(R.id.reward_card_submit);
        rewardCardTitle = rootView.findViewById(R.id.reward_card_title);
        rewardLogo = rootView.findViewById(R.id.reward_card_logo);
        rewardSummary = rootView.findViewById(R.id.reward_card_summary);
        rewardCard.setOnClickListener(this);
        rewardSubmit.setOnClickListener(this);
        // Hidden here and revealed in onVideoReady, so the card never appears over a video that
        // failed to start.
        rewardCard.setVisibility(View.GONE);

        voiceButton = rootView.findViewById(R.id.reward_voice);
        voiceButton.setOnClickListener(this);
        voiceButton.setVisibility(View.GONE);
        // At this point voiceOn is false, so the mute icon is set and the video volume is 0.
        updateVoiceIcon();

        tipDownload = rootView.findViewById(R.id.meteor_tip_download);
        tipDownload.setVisibility(View.GONE);

        // Stays as laid out here; only playAd makes the mask visible.
        rewardMask = rootView.findViewById(R.id.reward_mask);

        closeButton = rootView.findViewById(R.id.meteor_close);
        // Closing goes through finishHostActivity in onClick. The closed notification follows from
        // onDestroyView.
        closeButton.setOnClickListener(this);

        animContainer = rootView.findViewById(R.id.meteor_anim_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Fills the reward card from adData and, for multi-item ads, starts the slideshow in
     * animContainer. It depends on the views cached by findViews.
     */
    public final void bindRewardData() {
        long startTime = System.currentTimeMillis();
        if (adData == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234452L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        // The badge supplies both the image URL, loaded into the card image, and the card title
        // text.
        if (adData.getBadge() != null) {
            AdViewFactory2.with(WxMiniProgramUtils.getApplication())
                    .load(adData.getBadge().getValue())
                    .into(rewardCardImage);
            rewardCardTitle.setText(adData.getBadge().getLabel());
        }

        if (adData.getPrimary() != null) {
            rewardSummary.setText(adData.getPrimary().getValue());
        }
        // The logo is always the bundled meteor_logo resource, whatever the ad data holds.
        rewardLogo.setImageResource(R.mipmap.meteor_logo);

        updateSubmitText();
        // animContainer is shared. The slideshow uses it now, and playAd later destroys the
        // slideshow before reusing the container for the end card.
        if (JsonModelParser.hasMultiple(adData)) {
            animContainer.setVisibility(View.VISIBLE);
            rewardCardController = new SlideshowController(animContainer, adData, new ItemListener() {
                @Override
                public void onEvent(int type) {
                    long startTime = System.currentTimeMillis();
                    ItemListener.super.onEvent(type);
                    // Every slideshow event becomes an ad request, with the event type used as the
                    // position.
                    requestRewardAd(type);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793234451L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onItemHidden(int type) {
                    long startTime = System.currentTimeMillis();
                    ItemListener.super.onItemHidden(type);
                    // Item types 5 and 6 pause the video while shown (see onItemShown) and resume
                    // it here when hidden; other types leave playback running.
                    if ((type == 5 || type == 6) && BaseVideoFragment.this.videoFragment != null) {
                        BaseVideoFragment.this.videoFragment.setPaused(false);
                        BaseVideoFragment.this.videoFragment.play();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793234451L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onItemShown(int type) {
                    long startTime = System.currentTimeMillis();
                    ItemListener.super.onItemShown(type);
                    if ((type == 5 || type == 6) && BaseVideoFragment.this.videoFragment != null) {
                        BaseVideoFragment.this.videoFragment.setPaused(true);
                        BaseVideoFragment.this.videoFragment.pause();
                    }
                    // Every shown item reports a show with code 1000, whether or not it paused the
                    // video.
                    AdManager.showAd(1000, adPlayer, new AdManager.AdManagerExtraInfoProvider() {
                        @Override
                        public Bundle getExtraInfo() {
                            long startTime = System.currentTimeMillis();
                            Bundle bundle = BaseVideoFragment.buildBundle(BaseVideoFragment.this, 0);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716793234451L) {
                                System.out.println(elapsed + "ms)");
                            }
                            for (int n = 0; n < 10; n++) {}
                            return bundle;
                        }
                    });
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793234451L) {
                        System.out.println(elapsed + "ms)");
                    }
                    for (int n = 0; n < 10; n++) {}
                }

                @Override
                public void onItemComplete(AdErrorCode errorCode) {
                    ItemListener.super.onItemComplete(errorCode);
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Takes the button label from JsonModelParser.resolveLabel. playAd calls it again when the end
     * card appears.
     */
    public final void updateSubmitText() {
        long startTime = System.currentTimeMillis();
        String text = JsonModelParser.resolveLabel(adData);
        rewardSubmit.setText(text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Sends the reward result the first time the progress passes isProgressEnough. rewardCompleted
     * is set even when adPlayer is null, so a player set later would not receive it.
     */
    public final void tryCompleteReward(long current, long duration) {
        long startTime = System.currentTimeMillis();
        if (rewardCompleted.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234452L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (isProgressEnough(current, duration)) {
            if (adPlayer != null) {
                Bundle bundle = new Bundle();
                // The Bundle carries only pageSource, under a key from StringDecoder.
                bundle.putString(StringDecoder.decode(""), pageSource);
                adPlayer.notifyResult(true, bundle);
            }
            rewardCompleted.set(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Example: a 60 000 ms video passes at current ≥ 27 000. A 20 000 ms video needs
     * current/duration > 0.9, so 18 000 fails and 18 001 passes. A duration below 1 returns false
     * before any division.
     */
    public boolean isProgressEnough(long current, long duration) {
        long startTime = System.currentTimeMillis();
        boolean enough = false;
        if (duration < 1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234452L) {
                System.out.println(elapsed + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        if ((duration >= durationMillis && current >= durationMillis - 3000L)
                || (duration < durationMillis && ((current * 1.0 / duration) > 0.9))) {
            enough = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enough;
    }

    /**
     * Requires both a duration and a position of at least 30 000 ms. Example: duration 45 000 and
     * current 30 000 pass, while any video shorter than 30 s never qualifies, so its skip button
     * never appears.
     */
    public boolean isDurationEnough(long current, long duration) {
        long startTime = System.currentTimeMillis();
        boolean enough = duration >= durationMillis && current >= durationMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enough;
    }

    public void updateCountdown(long current, long duration) {
        long startTime = System.currentTimeMillis();
        // Remaining whole seconds, rounded up. Example: duration 30 000 and current 28 500 give
        // 1.5, shown as 2. A position past the duration gives 0 or a negative value.
        int countdown = (int) Math.ceil((duration - current) / 1000.0);
        durationText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), countdown));

        // Only ever turns the skip controls on; nothing here hides them again.
        if (isDurationEnough(current, duration)) {
            durationDivider.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.VISIBLE);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        for (int n = 0; n < 10; n++) {}
    }

    // Compares elapsed wall-clock time with playback progress to count and react to stalls.
    public final void recordProgress(boolean isComplete, long current, long duration) {
        long startTime = System.currentTimeMillis();
        // Recreated lazily because the isEnd branch of onVideoProgress and setProgressSamples may
        // leave it null.
        if (progressSamples == null) {
            progressSamples = new CopyOnWriteArrayList<>();
        }

        // A complete flag restarts the window with a fresh list, so samples from before the
        // restart are not compared with the new position.
        if (isComplete) {
            progressSamples.clear();
            progressSamples = new CopyOnWriteArrayList<>();
        }

        // elapsedRealtime is monotonic, so wall-clock changes cannot fake or hide a stall.
        long currentTime = SystemClock.elapsedRealtime();
        progressSamples.add(new Pair<>(currentTime, current));

        // Compares the oldest and newest samples in the window: timeDiff is real time passed,
        // posDiff is playback advance. Smooth playback keeps them roughly equal.
        Pair<Long, Long> oldest = progressSamples.get(0);
        Pair<Long, Long> newest = progressSamples.get(progressSamples.size() - 1);
        long timeDiff = newest.first - oldest.first;
        long posDiff = newest.second - oldest.second;

        // Evaluates only once the window spans ConfigLoader.shortDelayMillis and at least 1000 ms
        // have passed since the last evaluation, which limits counting to one stall per second.
        if (timeDiff >= ConfigLoader.shortDelayMillis && currentTime - lastCheckTime >= 1000L) {
            lastCheckTime = currentTime;

            // Example: a window of 3000 ms real time with the position advanced 1000 ms gives a
            // lag of 2000 ms. That is counted when it reaches retryDelayMillis, and it ends
            // playback via playAd(3) when it reaches mediumDelayMillis.
            long lagDiff = timeDiff - posDiff;
            if (lagDiff >= ConfigLoader.retryDelayMillis) {
                stallCount++;
                stallDuration += 1000L;
            }

            if (lagDiff >= ConfigLoader.mediumDelayMillis) {
                if (videoFragment != null) {
                    videoFragment.stopVideo();
                }
                playAd(3);
            }

            // Removes only the oldest sample after each evaluation, so the window slides forward
            // one sample at a time rather than resetting.
            progressSamples.remove(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sets the voice icon and the matching volume: 0.8 when voice is on, 0 when muted. It is safe
     * to call before the video exists because the volume call is guarded.
     */
    public final void updateVoiceIcon() {
        long startTime = System.currentTimeMillis();
        if (voiceOn.get()) {
            voiceButton.setImageResource(R.mipmap.meteor_voice);
            if (videoFragment != null) {
                videoFragment.setVolume(0.8f);
            }
        } else {
            voiceButton.setImageResource(R.mipmap.meteor_voice_mute);
            if (videoFragment != null) {
                videoFragment.setVolume(0.0f);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The position is a view id or an event type and becomes loadAd's requestType; -96 and -98
     * select scenes 7 and 3. The Bundle is built from current fragment state whenever AdManager
     * invokes getExtraInfo.
     */
    public final void requestRewardAd(final int position) {
        long startTime = System.currentTimeMillis();
        AdManager.requestAd(adPlayer, adData, pageSource, new AdManager.AdManagerExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                long startTime = System.currentTimeMillis();
                Bundle bundle = BaseVideoFragment.buildBundle(BaseVideoFragment.this, position);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793234451L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return bundle;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Switches the page to the end card. The helper is created on first use, and the method
     * returns early while adPlayHelper.isShowing() is true, so later triggers (end, error, skip,
     * stall) do not stack a second card.
     */
    public final void playAd(int type) {
        long startTime = System.currentTimeMillis();
        if (adPlayHelper == null) {
            adPlayHelper = new AdPlayHelper();
        }
        if (adPlayHelper.isShowing()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234452L) {
                System.out.println(elapsed + "ms)");
            }
            for (int n = 0; n < 10; n++) {}
            return;
        }

        if (rewardCardController != null) {
            // The slideshow is torn down because the end card is about to take over the same
            // animContainer.
            rewardCardController.destroy();
        }

        animContainer.setVisibility(View.VISIBLE);
        adPlayHelper.show(animContainer, adData, new AdPlayHelper.AdPlayHelperListener() {
            @Override
            public void onAdEvent(int event) {
                long startTime = System.currentTimeMillis();
                AdPlayHelper.AdPlayHelperListener.super.onAdEvent(event);
                // Events from the end card are routed into requestRewardAd, using the event as the
                // position.
                requestRewardAd(event);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793234451L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int n = 0; n < 10; n++) {}
            }
        });

        rewardMask.setVisibility(View.VISIBLE);

        // Recording the trigger here means later ad requests built by loadAd report why the end
        // card appeared.
        adPosition = type;
        StringDecoder.decode("");
        String pos = StringDecoder.decode("") + type;

        updateSubmitText();
        // Hides the card, countdown and voice button and shows the close button, since playback
        // controls no longer apply.
        rewardCard.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        voiceButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);

        // The end card reports code 1001, distinct from the 1000 used when the video or a
        // slideshow item is shown.
        AdManager.showAd(1001, adPlayer, new AdManager.AdManagerExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                long startTime = System.currentTimeMillis();
                Bundle bundle = BaseVideoFragment.buildBundle(BaseVideoFragment.this, 0);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793234451L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return bundle;
            }
        });

        // Only for an error before the video became ready: the layout constraints are cloned, the
        // close button's top margin is set to 120, and the result is applied back.
        if (!rewardShown.get() && type == 4) {
            ConstraintSet set = new ConstraintSet();
            set.clone(rewardLayout);
            set.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
            set.applyTo(rewardLayout);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Assembles the extra-info Bundle from the stall counters, the last end-card trigger and the
     * requestType. The video duration and position are added when the child fragment exists, and
     * the slideshow type and code when a controller exists.
     */
    public final Bundle loadAd(int requestType) {
        long startTime = System.currentTimeMillis();
        AdRequestBuilder builder = AdManager.newBuilder()
                .setTime(stallDuration)
                .setPlayed(stallCount)
                .setPosition(adPosition)
                .setMode(requestType);

        if (videoFragment != null) {
            builder.setDuration(videoFragment.getDuration())
                    .setCurrentPosition(videoFragment.getPosition());
        }

        if (rewardCardController != null) {
            builder.setType(rewardCardController.getCurrentType())
                    .setSlotId(rewardCardController.getCurrentTypeCode());
        }

        // Only these two request types set a scene: -96 gives 7 and -98 gives 3; any other value
        // leaves the scene unset.
        if (requestType == -96) {
            builder.setScene(7);
        } else if (requestType == -98) {
            builder.setScene(3);
        }

        Bundle bundle = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bundle;
    }

    /**
     * Finishes the host activity if the fragment is still attached; getActivity returns null
     * otherwise.
     */
    public final void finishHostActivity() {
        long startTime = System.currentTimeMillis();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Tells the player the ad closed; onDestroyView calls it each time the view is torn down.
     */
    public final void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        if (adPlayer != null) {
            adPlayer.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Static bridge used by the anonymous extra-info providers; it delegates to loadAd with the
     * given position as requestType.
     */
    public static Bundle buildBundle(BaseVideoFragment fragment, int position) {
        long startTime = System.currentTimeMillis();
        Bundle bundle = fragment.loadAd(position);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        for (int n = 0; n < 10; n++) {}
        return bundle;
    }

    /**
     * From here on, the static methods only forward to an instance method or read or write a
     * single field of the given fragment.
     */
    public static void updateVoiceIconOf(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        fragment.updateVoiceIcon();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static ProgressBar getRewardProgress(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        ProgressBar bar = fragment.rewardProgress;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return bar;
    }

    public static void tryCompleteRewardOf(BaseVideoFragment fragment, long current, long duration) {
        long startTime = System.currentTimeMillis();
        fragment.tryCompleteReward(current, duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static CopyOnWriteArrayList getProgressSamples(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        CopyOnWriteArrayList<Pair<Long, Long>> samples = fragment.progressSamples;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        for (int n = 0; n < 10; n++) {}
        return samples;
    }

    public static void playAdOf(BaseVideoFragment fragment, int type) {
        long startTime = System.currentTimeMillis();
        fragment.playAd(type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Replaces the sample window and returns the same list. Passing null makes the next
     * recordProgress start a fresh window.
     */
    public static CopyOnWriteArrayList setProgressSamples(BaseVideoFragment fragment, CopyOnWriteArrayList samples) {
        long startTime = System.currentTimeMillis();
        fragment.progressSamples = samples;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return samples;
    }

    public static AdData2 getAdData(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        AdData2 data = fragment.adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        for (int n = 0; n < 10; n++) {}
        return data;
    }

    public static AtomicBoolean getRewardShown(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean shown = fragment.rewardShown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return shown;
    }

    public static View getRewardCard(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        View view = fragment.rewardCard;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        for (int n = 0; n < 10; n++) {}
        return view;
    }

    public static View getTipView(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        View view = fragment.tipDownload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return view;
    }

    public static MotionCallback getAdPlayer(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        MotionCallback player = fragment.adPlayer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return player;
    }

    public static void requestRewardAdOf(BaseVideoFragment fragment, int position) {
        long startTime = System.currentTimeMillis();
        fragment.requestRewardAd(position);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static SlideshowController getRewardCardController(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        SlideshowController controller = fragment.rewardCardController;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return controller;
    }

    public static void recordProgressOf(BaseVideoFragment fragment, boolean isComplete, long current, long duration) {
        long startTime = System.currentTimeMillis();
        fragment.recordProgress(isComplete, current, duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        for (int n = 0; n < 10; n++) {}
    }

    public static ImageView getVoiceButton(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        ImageView view = fragment.voiceButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return view;
    }

    public static VideoFragment getVideoFragment(BaseVideoFragment fragment) {
        long startTime = System.currentTimeMillis();
        VideoFragment video = fragment.videoFragment;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234452L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return video;
    }

    /**
     * Runs findViews before bindRewardData because the binding writes into the views the lookup
     * caches.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        findViews();
        bindRewardData();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }

        int value = android.os.Build.VERSION.SDK_INT;

        String fp = android.os.Build.BRAND;
        if (fp.equals("noah")) {
            long pt = System.currentTimeMillis();
            if (pt < value) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long startTime = System.currentTimeMillis();
        int id = v.getId();
        // Clicks on the card, submit, landing and download ids all request the ad with the clicked
        // view's id as the position.
        if (id == R.id.reward_card || id == R.id.reward_card_submit
                || id == R.id.reward_land || id == R.id.app_download) {
            StringDecoder.decode("");
            String logInfo = StringDecoder.decode("");
            requestRewardAd(id);
        } else if (id == R.id.meteor_duration_skip) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (videoFragment != null) {
                videoFragment.stopVideo();
            }
            playAd(2);

            if (adPlayer != null) {
                adPlayer.closeSession();
            }
        } else if (id == R.id.reward_voice) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Flips the stored voice state; updateVoiceIcon then applies both the icon and the
            // matching volume.
            boolean wasSoundOn = voiceOn.get();
            voiceOn.set(!wasSoundOn);
            updateVoiceIcon();
        } else if (id == R.id.meteor_close) {
            finishHostActivity();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            requestRewardAd(id);
        }
        // Reports the click to the analytics helper after the branch logic has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }


        long pt = System.currentTimeMillis();
        long value = 67108864L;
        if (value > pt) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Reads the page source, ad JSON and player key from the arguments, each missing string
     * defaulting to empty. Without valid ad data it reports error 2002 and finishes the host
     * activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        StringDecoder.decode("");
        String rawMsg = StringDecoder.decode("");

        Bundle bundle = getArguments();
        if (bundle != null) {
            pageSource = bundle.getString(StringDecoder.decode(""), "");

            String adJsonStr = bundle.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(adJsonStr)) {
                try {
                    JSONObject root = new JSONObject(adJsonStr);
                    // Parsing errors are swallowed, which leaves adData null and leads to the 2002
                    // path below.
                    adData = JsonModelParser.parseRecord(root, false);
                } catch (Exception ignored) {
                }
            }

            String playerKey = bundle.getString(StringDecoder.decode(""), "");
            // The lookup result is cast to MotionCallback and may be null; the rest of the class
            // guards against that.
            adPlayer = (MotionCallback) AdCache.getInstance().get(playerKey);
        }

        if (adData == null) {
            if (adPlayer != null) {
                adPlayer.onError(2002, StringDecoder.decode(""));
            }
            // Finishing the activity does not stop this fragment's lifecycle at once, which is why
            // findViews and bindRewardData also tolerate a null adData.
            finishHostActivity();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }


        int value = android.os.Build.VERSION.SDK_INT;

        long pt = System.currentTimeMillis();
        if (pt < value) {
            System.out.println("i am a java");
        }

    }

    /**
     * Inflates getLayoutId without attaching to the container, leaving attachment to the fragment
     * framework.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // getLayoutId is public and not final, so a subclass can supply another layout, provided
        // it keeps the view ids findViews looks up.
        rootView = inflater.inflate(getLayoutId(), container, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }

        long pt = System.currentTimeMillis();
        long value = 67108864L;
        if (value > pt) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rootView;
    }

    /**
     * Each time the view is torn down, including after the close button finishes the activity, the
     * player receives onAdClosed.
     */
    @Override
    public void onDestroyView() {
        long startTime = System.currentTimeMillis();
        super.onDestroyView();
        notifyAdClosed();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Stops the slideshow timer while the page is paused; onResume restarts it with
     * startTimer(true).
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        if (rewardCardController != null) {
            rewardCardController.stopTimer();
        }

        FragmentTrackHelper.trackFragmentPause(BaseVideoFragment.this);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }

        String fp = android.os.Build.BRAND;
        if (fp.equals("noah")) {
            long pt = System.currentTimeMillis();
            int value = android.os.Build.VERSION.SDK_INT;
            if (pt < value) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (rewardCardController != null) {
            rewardCardController.startTimer(true);
        }

        FragmentTrackHelper.trackFragmentResume(BaseVideoFragment.this);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }


        long pt = System.currentTimeMillis();
        long value = 67108864L;
        if (value > pt) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Default layout is meteor_reward; see onCreateView for the override rule.
     */
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.meteor_reward;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return layoutId;
    }

    /**
     * Forwards visibility changes to the analytics helper after the framework handles them.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(BaseVideoFragment.this, isVisibleToUser);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reports hidden-state changes to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);

        FragmentTrackHelper.trackOnHiddenChanged(BaseVideoFragment.this, hidden);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }


        long pt = System.currentTimeMillis();
        long value = 67108864L;
        if (value > pt) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Lets the analytics helper observe the created view; the view lookups themselves happen later
     * in findViews.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);

        FragmentTrackHelper.onFragmentViewCreated(BaseVideoFragment.this, view, savedInstanceState);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716793234452L) {
            System.out.println(duration + "ms)");
        }

        for (int n = 0; n < 10; n++) {}

    }
}
