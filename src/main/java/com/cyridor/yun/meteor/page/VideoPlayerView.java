/*
 * Plays one video at a time with a MediaPlayer that draws onto a SurfaceView child filling this
 * layout, and reports playback to one PlayerEventListener. play() tears down any earlier player,
 * prepares the new one asynchronously, then starts it and begins a main-thread progress loop that
 * runs every 500 ms. The prepared, completed and newSession flags are shared by the callbacks, the
 * loop and the public controls; pause, resume, volume and the duration getters act only while
 * prepared is true. stop() or release() ends the loop, and the surface callbacks attach and detach
 * the display as the surface comes and goes.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import unnamed.PlayerEventListener;

/**
 * The own ad SDK's video player: Android's MediaPlayer on a SurfaceView. It tells its listener of the start, of the
 * progress twice a second (newSession on the first report of a play, ended on the last), of the end and of errors.
 */
public class VideoPlayerView extends FrameLayout implements SurfaceHolder.Callback {
    private static final long PROGRESS_INTERVAL_MS = 500L;

    public MediaPlayer player;
    public PlayerEventListener listener;
    /**
     * Set true only in the prepared callback and cleared by stop and release; the controls check
     * it because MediaPlayer rejects several calls before preparation.
     */
    public boolean prepared;
    /**
     * True from preparation until the first progress report, so the listener can tell which report
     * opens a play.
     */
    public boolean newSession;
    public boolean completed;
    /**
     * Kept here so a volume set before preparation is applied when the prepared callback runs.
     */
    public float volume = 1f;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Ends the loop without rescheduling once the player is gone or no longer prepared.
            if (player == null || !prepared) return;
            if (player.isPlaying() && listener != null) {
                listener.onProgress(newSession, false, player.getCurrentPosition(), player.getDuration());
                newSession = false;
            }
            // Reschedules even while paused, so reports go on by themselves once playback starts
            // again.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null) listener.onClick();
        });
    }

    /** Plays the video at url (a local path or a URL) from its start. */
    public void play(String url, PlayerEventListener listener) {
        // Drops any earlier player and its loop, so a view holds at most one player.
        release();
        this.listener = listener;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            completed = false;
            newSession = true;
            mp.setVolume(volume, volume);
            mp.start();
            if (this.listener != null) this.listener.onStart();
            handler.post(progressTask);
        });
        player.setOnCompletionListener(mp -> {
            completed = true;
            handler.removeCallbacks(progressTask);
            if (this.listener != null) {
                // The final report passes the duration as both position and length, with the end
                // flag set.
                this.listener.onProgress(false, true, mp.getDuration(), mp.getDuration());
                this.listener.onComplete();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressTask);
            if (this.listener != null) this.listener.onError(what, String.valueOf(extra));
            return true;
        });
        try {
            player.setDataSource(url);
            // If the surface does not exist yet, surfaceCreated attaches it later.
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                player.setDisplay(surfaceView.getHolder());
            }
            player.prepareAsync();
        } catch (Exception e) {
            // A bad source or a failure before preparation is reported as an unknown media error
            // carrying the exception's message, which String.valueOf turns into "null" when
            // absent.
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, String.valueOf(e.getMessage()));
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null && prepared) player.setVolume(volume, volume);
    }

    public long getVideoDuration() {
        return player != null && prepared ? player.getDuration() : 0L;
    }

    public long getVideoPlayedDuration() {
        return player != null && prepared ? player.getCurrentPosition() : 0L;
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    public void resume() {
        // completed blocks resuming after the end, so a finished video is not restarted from here.
        if (player != null && prepared && !completed && !player.isPlaying()) {
            player.start();
            // Removing first keeps a single loop even if one was still scheduled.
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    public void stop() {
        handler.removeCallbacks(progressTask);
        if (player != null && prepared) player.stop();
        // Cleared even when there is no player, which disables the getters and controls until
        // play() runs again.
        prepared = false;
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) player.setDisplay(null);
    }
}
