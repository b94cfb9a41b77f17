/*
 * Pools bitmaps grouped by exact width, height and config, so a lookup returns a stored bitmap
 * only when all three match the request. Lookups and inserts build a SizeKey from a KeyPool that
 * recycles key objects, and GroupedLinkedMap holds the bitmaps under those keys and supplies
 * removeLast for eviction.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

public class SizeKeyedBitmapPool
        implements BitmapPool
{
    /**
     * Source of reusable SizeKey objects; keys handed back through SizeKey.offer return here.
     */
    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<SizeKey, Bitmap> bitmaps = new GroupedLinkedMap<>();

    /**
     * Produces text like "[100x50], ARGB_8888"; a null config prints as null.
     */
    public static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    public static String describeBitmap(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public Bitmap removeLast()
    {
        return bitmaps.removeLast();
    }

    @Override
    public String toString()
    {
        return "AttributeStrategy:\n  " + bitmaps;
    }

    @Override
    public int getSize(Bitmap bitmap)
    {
        // The byte size is computed from the bitmap itself, not from its key.
        return BitmapSizes.getByteSize(bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config)
    {
        // Only an exact width, height and config match is found; a larger bitmap of the same
        // config does not satisfy a smaller request.
        SizeKey localSizeKey = keyPool.get(width, height, config);
        return bitmaps.get(localSizeKey);
    }

    @Override
    public String logBitmap(Bitmap bitmap)
    {
        return describeBitmap(bitmap);
    }

    @Override
    public String describeKey(int width, int height, Bitmap.Config config)
    {
        return describe(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap)
    {
        SizeKey localSizeKey = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        bitmaps.put(localSizeKey, bitmap);
    }

    @VisibleForTesting
    public static class KeyPool extends AbstractPool<SizeKeyedBitmapPool.SizeKey>
    {
        /**
         * Takes a key from the inherited pool and overwrites all three fields, so a reused key
         * carries no values from its previous use.
         */
        public SizeKeyedBitmapPool.SizeKey get(int width, int height, Bitmap.Config config)
        {
            SizeKeyedBitmapPool.SizeKey localSizeKey = get();
            localSizeKey.init(width, height, config);
            return localSizeKey;
        }

        @Override
        public SizeKeyedBitmapPool.SizeKey create()
        {
            return new SizeKeyedBitmapPool.SizeKey(this);
        }
    }

    @VisibleForTesting
    public static class SizeKey
            implements Poolable
    {
        public final SizeKeyedBitmapPool.KeyPool pool;
        public Bitmap.Config config;
        public int height;
        public int width;

        public SizeKey(SizeKeyedBitmapPool.KeyPool pool)
        {
            this.pool = pool;
        }

        @Override
        public boolean equals(Object o)
        {
            boolean bo = o instanceof SizeKey;
            boolean bool = false;
            if (bo)
            {
                SizeKey localSizeKey = (SizeKey)o;
                // Configs compare by identity, which is enough for the enum Bitmap.Config and
                // treats two null configs as equal.
                bool = (width == localSizeKey.width) && (height == localSizeKey.height) && (config == localSizeKey.config);
            }
            return bool;
        }

        @Override
        public int hashCode()
        {
            // For a 100x50 key: (100*31+50)*31 = 97650, plus the config's hash, or plus 0 when
            // config is null.
            int result = (width * 31 + height) * 31;
            Bitmap.Config localConfig = config;
            int configHash = 0;
            if (localConfig != null) {
                configHash = localConfig.hashCode();
            }
            return result + configHash;
        }

        @Override
        public String toString()
        {
            return SizeKeyedBitmapPool.describe(width, height, config);
        }

        @Override
        public void offer()
        {
            // Hands this key back to the KeyPool that created it for later reuse.
            pool.offer(this);
        }

        public void init(int width, int height, Bitmap.Config config)
        {
            this.width = width;
            this.height = height;
            this.config = config;
        }
    }
}
