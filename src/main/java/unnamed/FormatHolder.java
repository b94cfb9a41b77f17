package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;

public final class FormatHolder {

  @Nullable
  public Format format;

  @Nullable
  public DrmSession drmSession;

  /**
   * Clears the holder. Both {@link #drmSession} and {@link #format} are set to {@code null}.
   */
  public void clear() {
    format = null;
    drmSession = null;
  }
}
