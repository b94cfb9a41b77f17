package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * A track selection which selects a single fixed track.
 */
public final class FixedTrackSelection extends BaseTrackSelection {

  @Nullable public final Object data;

  public final int reason;

  /**
   * @param group The {@link TrackGroup}.
   * @param track The index of the selected track within the {@link TrackGroup}.
   * @param type The type of the selection.
   */
  public FixedTrackSelection(TrackGroup group, int track, int type) {
    this(group, track, type, 0, /* data= */ null);
  }

  /**
   * @param group The {@link TrackGroup}.
   * @param track The index of the selected track within the {@link TrackGroup}.
   * @param type The type of the selection.
   * @param reason A reason for the track selection.
   * @param data Optional data associated with this selection of this track.
   */
  public FixedTrackSelection(
          TrackGroup group, int track, int type, int reason, @Nullable Object data) {
    super(group, new int[] {track}, type);
    this.reason = reason;
    this.data = data;
  }

  @Override
  public int getSelectedIndex() {
    return 0;
  }

}
