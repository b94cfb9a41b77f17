package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class DataSpecUtil {

  /** Returns the cache key of the specified data spec. */
  public static String getCacheKey(DataSpec dataSpec) {
    return dataSpec.key != null
        ? dataSpec.key
        : dataSpec.uri.toString();
  }

}
