/*
 * A reward-card step that builds a VideoView for its clip, and starts and stops playback along
 * with the base step's own start and stop.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

/** The reward card's video step: its clip plays while the step shows. */
public class Video extends AdErrorCode {
    public final String url;
    public final String cover;
    public VideoView videoView;

    public Video(String url, String cover, int start, int end, ItemListener listener) {
        super(start, end, listener);
        this.url = url;
        this.cover = cover;
    }

    @Override
    public View makeView(Context context) {
        // makeView must run before start, since until then videoView is null and start runs only
        // the base step.
        videoView = new VideoView(context);
        // With an empty url the view is still made, but no path is set and start never plays it.
        if (!TextUtils.isEmpty(url)) videoView.setVideoPath(url);
        return videoView;
    }

    @Override
    public void start() {
        super.start();
        if (videoView != null && !TextUtils.isEmpty(url)) videoView.start();
    }

    @Override
    public void stop() {
        super.stop();
        if (videoView != null) videoView.stopPlayback();
    }
}
