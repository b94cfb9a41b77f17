/*
 * Carries one cache lookup for a position: the key, the position ids, a loader and four switches.
 * Callers fill it through the nested builder and read it back through getters. The builder writes
 * straight into a single AdRequest that it owns, so build returns that same object each time, and
 * later builder calls still change it.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** What AdManager3.pickLoader(s) is asked for: the cache key of a position and how to pick from it. */
public class AdRequest {
    /**
     * The fields are public, so code can write them directly and bypass the builder.
     */
    public String key;
    public String posId;
    public String vPosId;
    public AdLoader loader;
    public boolean preferCache;
    public boolean forced;
    public boolean headRequest;
    public boolean bypassCache;

    public String getKey() {
        return key;
    }

    public String getPosId() {
        return posId;
    }

    public String getVPosId() {
        return vPosId;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public boolean isPreferCache() {
        return preferCache;
    }

    public boolean isForced() {
        return forced;
    }

    public boolean isHeadRequest() {
        return headRequest;
    }

    public boolean isBypassCache() {
        return bypassCache;
    }

    /** Two spellings are in use: AdCacheManager2's create(key).setX(..) and AdLoaderRouter's positionId(key).x(..). */
    public static class AdRequestBuilder {
        /**
         * Created once per builder. build hands out this instance rather than a copy, so reusing a
         * builder after build alters requests that were already handed out.
         */
        private final AdRequest request = new AdRequest();

        public static AdRequestBuilder create(String key) {
            AdRequestBuilder builder = new AdRequestBuilder();
            // key is the only value set at creation. All other fields stay null or false until
            // their setter runs.
            builder.request.key = key;
            return builder;
        }

        public static AdRequestBuilder positionId(String key) {
            // An alias: it creates exactly the same builder as create.
            return create(key);
        }

        public AdRequestBuilder setUseCache(boolean useCache) {
            request.preferCache = useCache;
            return this;
        }

        public AdRequestBuilder preferCache(boolean useCache) {
            return setUseCache(useCache);
        }

        public AdRequestBuilder setPositionId(String posId) {
            request.posId = posId;
            return this;
        }

        public AdRequestBuilder adSource(String posId) {
            return setPositionId(posId);
        }

        public AdRequestBuilder setVPositionId(String vPosId) {
            request.vPosId = vPosId;
            return this;
        }

        public AdRequestBuilder fallback(String vPosId) {
            return setVPositionId(vPosId);
        }

        public AdRequestBuilder setLoader(AdLoader loader) {
            request.loader = loader;
            return this;
        }

        /**
         * Writes the same loader field as setLoader. The request only keeps a loader and does not
         * record a separate exclusion flag.
         */
        public AdRequestBuilder exclude(AdLoader loader) {
            return setLoader(loader);
        }

        public AdRequestBuilder setForceCreate(boolean force) {
            request.forced = force;
            return this;
        }

        public AdRequestBuilder forceRefresh(boolean force) {
            return setForceCreate(force);
        }

        /**
         * Both setMultiBid and includeSecondary write headRequest.
         */
        public AdRequestBuilder setMultiBid(boolean head) {
            request.headRequest = head;
            return this;
        }

        public AdRequestBuilder includeSecondary(boolean head) {
            return setMultiBid(head);
        }

        /**
         * setLoss has no second spelling and is the only way to set bypassCache.
         */
        public AdRequestBuilder setLoss(boolean bypassCache) {
            request.bypassCache = bypassCache;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
