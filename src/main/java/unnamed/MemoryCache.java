/*
 * Caches Resources keyed by Key in an LRU cache bounded by a byte budget, measuring each entry by
 * its own getSize. It answers memory-trim callbacks by clearing or halving the cache. Each removed
 * resource is reported to an optional trim listener.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Size-limited in-memory cache of {@link Resource}s.
 */
public class MemoryCache extends LruCacheBase<Key, Resource<?>> implements MemoryCallbacks {

    public MemoryCallbacks.TrimListener trimListener;

    public MemoryCache(long maxBytes) {
        super(maxBytes);
    }

    // 40: TRIM_MEMORY_BACKGROUND, 20: TRIM_MEMORY_UI_HIDDEN, 15: TRIM_MEMORY_RUNNING_CRITICAL
    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) {
        // Level 40 and above clears everything. Levels 20 to 39 and exactly 15 trim to half of
        // maxSize, for example 64 MB down to 32 MB. Other levels, such as 5 or 10, leave the cache
        // untouched.
        if (level >= 40) {
            evictAll();
        } else if (level >= 20 || level == 15) {
            trimToSize(maxSize() / 2L);
        }
    }

    @Override
    public void setTrimListener(@NonNull MemoryCallbacks.TrimListener trimListener) {
        this.trimListener = trimListener;
    }

    @Override
    public int sizeOf(@Nullable Resource<?> resource) {
        if (resource == null) {
            return super.sizeOf(null);
        }
        return resource.getSize();
    }

    @Override
    public void entryRemoved(@NonNull Key key,
            @Nullable Resource<?> oldResource) {
        // With no listener set, or a null old value, nothing is reported.
        if (trimListener != null && oldResource != null) {
            trimListener.onResourceRemoved(oldResource);
        }
    }
}
