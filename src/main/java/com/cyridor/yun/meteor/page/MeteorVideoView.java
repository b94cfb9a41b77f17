/*
 * A FrameLayout that inflates its own layout, holds a VideoPlayerView, starts playback when
 * attached to a window and closes the ad when detached. Player events arrive through the listener
 * built in startPlayback and are forwarded to two optional receivers, the MotionCallback
 * interaction listener and the VideoViewCallback. Progress events feed recordProgress, which keeps
 * timestamped position samples and counts stalls into stallCount and stallDuration. Those figures,
 * the stored status and the player durations go out in notifyInteraction bundles and in
 * reportPlaybackState extra info. setMediaSource must come before the view is attached, because
 * startPlayback reads mediaSource at that moment.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdCache;
import unnamed.AdData2;
import unnamed.AdManager;
import unnamed.ConfigLoader;
import unnamed.HandlerUtils;
import unnamed.MotionCallback;
import unnamed.PlayerEventListener;
import unnamed.StringDecoder;
import unnamed.VideoViewCallback;

public class MeteorVideoView extends FrameLayout {

    /**
     * Event codes passed as the first argument of onEvent through notifyInteraction.
     */
    private static final int VIDEO_START = 1000;
    private static final int STATUS_CHANGED = 1001;
    /**
     * Minimum gap between two stall checks in recordProgress, and also the fixed amount added to
     * stallDuration for each stall detected.
     */
    private static final int RETRY_TIMEOUT_MS = 1000;

    public VideoPlayerView videoPlayer;

    /**
     * Set only in onStart, and only when an interaction listener exists; onError reads it to
     * decide whether to also report a show failure.
     */
    public final AtomicBoolean isPlaying = new AtomicBoolean(false);
    /**
     * Never reset, so onAdClosed fires at most once per view even though closeAd runs both from
     * callers and from onDetachedFromWindow.
     */
    public final AtomicBoolean adClosed = new AtomicBoolean(false);

    public String sessionTag;

    public AdData2 mediaSource;

    public MotionCallback interactionListener;
    public VideoViewCallback videoViewCallback;

    /**
     * Grows by RETRY_TIMEOUT_MS per detected stall rather than by measured time; stallCount rises
     * by one at the same moment.
     */
    public long stallDuration;
    public int stallCount;
    /**
     * elapsedRealtime of the last stall check; starting at 0 lets the first eligible check run at
     * once.
     */
    public long lastStallCheckTime;

    /**
     * Pairs of (elapsedRealtime when sampled, playback position); null until the first progress
     * event and set back to null when playback ends.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;

    /**
     * Last value given to updateStatus, reported in both event bundles and click extra info.
     */
    public int status;

    public MeteorVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Called from the four-argument constructor, which the other constructors chain to, so
     * videoPlayer is assigned before any other method runs.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.meteor_video_view, this, true);
        videoPlayer = findViewById(R.id.video_view);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Playback restarts on every attach, so the media source has to be set before the view is
        // added.
        startPlayback();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        closeAd();
    }

    public void setInteractionListener(MotionCallback interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setInteractionListenerKey(String key) {
        // Looks up a listener stored in AdCache under the key; the cast throws ClassCastException
        // if the stored object is not a MotionCallback.
        this.interactionListener = (MotionCallback) AdCache.getInstance().get(key);
    }


    public void setVideoViewCallback(VideoViewCallback callback) {
        videoViewCallback = callback;
    }

    public void setVolume(float volume) {
        if (videoPlayer != null) {
            // The volume change is handed to HandlerUtils.post rather than applied before this
            // method returns.
            HandlerUtils.post(() -> {
                applyVolume(volume);
            });
        }
    }

    private void applyVolume(float volume) {
        videoPlayer.setVolume(volume);
    }


    public final void reportPlaybackState(int code) {
        // The extra-info Bundle is built in the provider, with durations falling back to 0 when
        // there is no player.
        AdManager.reportClick(interactionListener, mediaSource, sessionTag, new AdManager.AdManagerExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return AdManager.extraInfoBuilder()
                        .setVideoDuration(videoPlayer != null ? videoPlayer.getVideoDuration() : 0L)
                        .setPlayedDuration(videoPlayer != null ? videoPlayer.getVideoPlayedDuration() : 0L)
                        .setStallDuration(stallDuration)
                        .setStallCount(stallCount)
                        .setStatus(status)
                        .setCode(code)
                        .build();
            }
        });
    }

    // Control Methods
    public void closeAd() {
        // Release goes through HandlerUtils.post while onAdClosed below is called directly on the
        // current thread.
        if (videoPlayer != null) {
            HandlerUtils.post(() -> {
                releasePlayer();
            });
        }

        // only send back ads closed callback once
        if (adClosed.compareAndSet(false, true)) {
            if (interactionListener != null) {
                interactionListener.onAdClosed();
            }
        }
    }

    public void pauseVideo() {
        if (videoPlayer != null) {
            HandlerUtils.post(() -> {
                pausePlayer();
            });
        }
    }

    public void resumeVideo() {
        if (videoPlayer != null) {
            HandlerUtils.post(() -> {
                resumePlayer();
            });
        }
    }

    public void stopVideo() {
        if (videoPlayer != null) {
            HandlerUtils.post(() -> {
                stopPlayer();
            });
        }
    }

    public void updatePlaybackState(int code) {
        reportPlaybackState(code);
    }

    /**
     * Stores the status, pauses playback and notifies the interaction listener.
     */
    public void updateStatus(int status) {
        // Stored before notifying so the STATUS_CHANGED bundle carries the new value.
        this.status = status;
        pauseVideo();
        notifyInteraction(STATUS_CHANGED);
    }

    public void setMediaSource(AdData2 data, String sessionTag) {
        this.sessionTag = sessionTag;
        mediaSource = data;
    }

    /**
     * Starts playing the video of the media source.
     */
    public void startPlayback() {
        // Falls back to an empty URL instead of null when there is no media source or no video
        // info.
        String url = (mediaSource != null && mediaSource.getVideoInfo() != null) ? mediaSource.getVideoInfo().getUrl() : "";
        videoPlayer.play(url, new PlayerEventListener() {
            @Override
            public void onClick() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Clicks reuse reportPlaybackState, passing the video view's resource id as the
                // code.
                reportPlaybackState(R.id.video_view);
            }

            @Override
            public void onStart() {
                // Without an interaction listener, isPlaying stays false and only
                // videoViewCallback hears the start.
                if (interactionListener != null) {
                    isPlaying.set(true);
                    interactionListener.onAdShow();
                    interactionListener.onVideoStart();
                    notifyInteraction(VIDEO_START);
                }
                if (videoViewCallback != null) {
                    videoViewCallback.onStart();
                }
            }

            @Override
            public void onComplete() {
                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }
                if (videoViewCallback != null) {
                    videoViewCallback.onComplete();
                }
            }

            @Override
            public void onError(int code, String message) {
                StringDecoder.decode("");
                String errDesc = StringDecoder.decode("") + code + StringDecoder.decode("") + message;

                if (interactionListener != null) {
                    if (!isPlaying.get()) {
                        // playback never started: also report the failure to show
                        interactionListener.onAdShowFailed(2004,
                                StringDecoder.decode(""));
                    }
                    // The listener gets the fixed code 2004, while the player's own code and
                    // message go only to videoViewCallback.
                    interactionListener.onVideoError(2004,
                            StringDecoder.decode(""));
                }
                if(videoViewCallback != null) {
                    videoViewCallback.onError(code, message);
                }
            }

            @Override
            public void onProgress(boolean newSession, boolean ended, long currentPosition, long videoDuration) {
                // Nulling the list on end makes the next progress event begin a fresh sample
                // window.
                if (ended) {
                    // drop the progress samples
                    if(progressSamples != null) {
                        progressSamples.clear();
                        progressSamples = null;
                    }
                } else {
                    // record progress for stall detection
                    recordProgress(newSession, currentPosition, videoDuration);
                }
                if(videoViewCallback != null) {
                    videoViewCallback.onProgress(newSession, ended, currentPosition, videoDuration);
                }
            }
        });
    }

    public final void notifyInteraction(int code) {
        if (interactionListener != null) {
            Bundle bundle = new Bundle();
            if (videoPlayer != null) {
                bundle.putLong(StringDecoder.decode(""), videoPlayer.getVideoDuration());
                bundle.putLong(StringDecoder.decode(""), videoPlayer.getVideoPlayedDuration());
            }
            bundle.putLong(StringDecoder.decode(""), this.stallDuration);
            bundle.putInt(StringDecoder.decode(""), this.stallCount);
            bundle.putInt(StringDecoder.decode(""), this.status);
            interactionListener.onEvent(code, bundle);
        }
    }

    private void releasePlayer() {
        videoPlayer.release();
    }

    private void stopPlayer() {
        videoPlayer.stop();
    }

    private void resumePlayer() {
        videoPlayer.resume();
    }

    private void pausePlayer() {
        videoPlayer.pause();
    }

    public final void recordProgress(boolean newSession, long currentPosition, long videoDuration) {
        // Created lazily on the first progress event after construction or after playback ended.
        if (progressSamples == null) {
            progressSamples = new CopyOnWriteArrayList<>();
        }

        // A new session drops older samples so the stall window never spans two sessions.
        if (newSession) {
            progressSamples.clear();
            progressSamples = new CopyOnWriteArrayList<>();
        }

        long now = SystemClock.elapsedRealtime();
        Pair<Long, Long> sample = new Pair<>(now, currentPosition);
        progressSamples.add(sample);
        // After the add, the last element is the sample just taken, so the window runs from the
        // oldest kept sample to now.
        Pair<Long, Long> firstProgress = progressSamples.get(0);
        Pair<Long, Long> lastProgress = progressSamples.get(progressSamples.size() - 1);

        // a stall is wall-clock time that passed without the playback position advancing
        long systemDiff = lastProgress.first - firstProgress.first;
        long playDiff = lastProgress.second - firstProgress.second;
        // For example, if samples span 5000 ms of clock while the position advanced 3000 ms, 2000
        // ms passed without progress; nothing is checked until the window is at least
        // shortDelayMillis long.
        if (systemDiff >= ConfigLoader.shortDelayMillis) {

            // Throttles checks to at most one per RETRY_TIMEOUT_MS of elapsed time.
            if (now - lastStallCheckTime >= RETRY_TIMEOUT_MS) {
                lastStallCheckTime = now;

                if(systemDiff - playDiff >= ConfigLoader.retryDelayMillis ){
                    stallCount++;
                    stallDuration += RETRY_TIMEOUT_MS;
                }

                // A separate threshold triggers onStall; both this and the stall count can fire in
                // the same check.
                if(systemDiff - playDiff >= ConfigLoader.mediumDelayMillis ){
                    if(videoViewCallback != null) {
                        videoViewCallback.onStall();
                    }
                }

                // Dropping only the oldest sample per check slides the window forward gradually
                // instead of resetting it.
                progressSamples.remove(0);
            }
        }
    }
}
