/*
 * Plays a single video in a VideoPlayerView it creates as its view, and forwards the player's
 * events to a VideoListener. Playback starts once both init and view creation have happened,
 * whichever comes second. The fragment's pause and resume follow the host lifecycle, while the
 * paused flag lets the page stop resume from restarting the video. Volume is kept in a field so a
 * value set before the view exists still applies when playback starts.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.PlayerEventListener;

/** The video of the reward video page (BaseVideoFragment): plays the ad's video in a VideoPlayerView. */
public class VideoFragment extends Fragment {

    public interface VideoListener {
        void onVideoReady();

        void onVideoClick();

        void onVideoError(int what, String extra);

        void onVideoEnd();

        void onVideoProgress(boolean isComplete, boolean isEnd, long current, long duration);
    }

    public VideoPlayerView playerView;
    public String url;
    public VideoListener listener;
    public boolean paused;
    public float volume = 1f;

    /** Gives the video and its listener; it plays as soon as the view is there. */
    public void init(String url, VideoListener listener) {
        this.url = url;
        this.listener = listener;
        // If the view is not there yet, onViewCreated starts playback instead.
        if (playerView != null) start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        playerView = new VideoPlayerView(inflater.getContext());
        return playerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts only if init already ran; otherwise init starts it later.
        if (listener != null) start();
    }

    public final void start() {
        // Needs playerView, so it is called only once onCreateView has created it. The stored
        // volume is applied before play, so an earlier setVolume still takes effect.
        playerView.setVolume(volume);
        // Each player event maps to one listener method, and each is skipped while no listener is
        // set.
        playerView.play(url, new PlayerEventListener() {
            @Override
            public void onClick() {
                if (listener != null) listener.onVideoClick();
            }

            @Override
            public void onStart() {
                if (listener != null) listener.onVideoReady();
            }

            @Override
            public void onComplete() {
                if (listener != null) listener.onVideoEnd();
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) listener.onVideoError(code, message);
            }

            @Override
            public void onProgress(boolean newSession, boolean ended, long currentPosition, long videoDuration) {
                // Passes the four values through in the same order.
                if (listener != null) listener.onVideoProgress(newSession, ended, currentPosition, videoDuration);
            }
        });
    }

    /** Whether the page holds the video paused (under a step of the reward card). */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void play() {
        // With paused set, a host onResume leaves the video stopped. pause has no such check.
        if (playerView != null && !paused) playerView.resume();
    }

    public void pause() {
        if (playerView != null) playerView.pause();
    }

    public void stopVideo() {
        if (playerView != null) playerView.stop();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (playerView != null) playerView.setVolume(volume);
    }

    public long getDuration() {
        // Returns 0 when no view was ever created; the same holds for getPosition.
        return playerView != null ? playerView.getVideoDuration() : 0L;
    }

    public long getPosition() {
        return playerView != null ? playerView.getVideoPlayedDuration() : 0L;
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        play();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player with its view. The field itself is not cleared.
        if (playerView != null) playerView.release();
    }
}
