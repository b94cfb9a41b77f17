/*
 * Extends the ExoPlayer Player interface with a nullable accessor for the current PlaybackError
 * and a listener for play-when-ready and loading changes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

public interface ExtendedPlayer extends Player {

    interface PlaybackListener {

        void onPlayWhenReadyChanged(boolean play);

        void onLoadingChanged(boolean loading);
    }

    @Nullable
    PlaybackError getPlaybackError();
}
