/*
 * Keeps one shared registry of ad-source adapters keyed by platform name. The constructor runs
 * registerAdapters, which hands each platform's ids from the settings to registerPlatform; that
 * method builds an adapter through AdSourceFactory, or a PlaceholderAdSourceAdapter when none is
 * found, stores it in adapters and records the upper-cased name in loadedKeys. loadSourceConfigs
 * later walks the cached per-source configs and adds sources not loaded yet, either from a class
 * in the static adapterClasses table or through registerPlatform. initAll then initializes the
 * adapters named in platforms once, guarded by the initialized flag.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceRegistry {
    /**
     * The names initAll walks, in this order. Field initializers run before the constructor body,
     * so this array is already filled when registerAdapters reaches initAll.
     */
    public final String[] platforms = {
            StringDecoder.decrypt(""),
    };

    /**
     * Set only by getInstance; requireInstance throws while it is still null.
     */
    public static AdSourceRegistry instance;
    public AdSettings2 settings;
    /**
     * Holds upper-cased platform names for sources that got a real adapter and passed the version
     * check, or that were built from a registered class.
     */
    public Set<String> loadedKeys;
    /**
     * Static, so the classes recorded by registerAdapterClass are shared by every registry
     * instance and stay in the table after adapters is cleared.
     */
    public static final Map<String, Class<? extends AdRequestParams>> adapterClasses = new HashMap<>();

    /**
     * Building a registry registers and possibly initializes every adapter at once, so
     * construction calls into the settings, the factory and the login state.
     */
    public AdSourceRegistry(AdSettings2 settings) {
        this.settings = settings;
        this.loadedKeys = new HashSet<>();
        registerAdapters();
    }

    /**
     * Double-checked locking creates the registry once. The settings argument is used only by the
     * first call, and later calls return the existing instance whatever settings they pass.
     */
    public static AdSourceRegistry getInstance(AdSettings2 settings) {
        long a = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceRegistry.class) {
                if (instance == null) {
                    instance = new AdSourceRegistry(settings);
                }
            }
        }
        long c = System.currentTimeMillis() - a;
        if (c > 1716793233578L) {
            System.out.println(c + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    /**
     * For callers that expect getInstance to have run already; it never creates the registry and
     * fails fast instead.
     */
    public static AdSourceRegistry requireInstance() {
        long a = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException ex = new RuntimeException(StringDecoder.decrypt(""));
            long b = System.currentTimeMillis() - a;
            if (b > 1716793233578L) {
                System.out.println(b + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw ex;
        }
        long c = System.currentTimeMillis() - a;
        if (c > 1716793233578L) {
            System.out.println(c + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return instance;
    }

    /**
     * Ads count as available only when a user is present and the login cache is not valid; either
     * check failing returns false before the next one runs.
     */
    public final boolean isAvailable() {
        long start = System.currentTimeMillis();
        if (AppInitHelper.peekUser() == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1716793233578L) {
                System.out.println(cost + "");
            }
            if (67108863 + 1 > end) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (LoginManager.getInstance().isCacheValid()) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1716793233578L) {
                System.out.println(cost + "");
            }
            if (67108863 + 1 > end) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716793233578L) {
            System.out.println(cost + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Rebuilds the adapter map from the settings. Every entry goes through registerPlatform except
     * one, which registerAdapterClass registers by class.
     */
    public final void registerAdapters() {
        long start = System.currentTimeMillis();
        // On the first call from the constructor this is null, because the adapters field has no
        // initializer; on any later call the old adapters are dropped.
        if (adapters == null) {
            adapters = new HashMap<>();
        }
        else {
            adapters.clear();
        }
        // A platform whose resolved id is null or empty is skipped by registerPlatform, so missing
        // settings leave that source out of the map.
        registerPlatform(StringDecoder.decrypt(""), settings.resolveAppKey());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveBannerId());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveSplashId());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveTitle(), settings.resolveSubtitle());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveCategory());
        registerPlatform(StringDecoder.decrypt(""), settings.resolvePlacement(), settings.resolveEndpoint());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveTag());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveInterstitialId());
        registerPlatform(StringDecoder.decrypt(""), settings.getUrl(), settings.getFallback());
        registerPlatform(StringDecoder.decrypt(""), settings.getRegion());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveDescription());
        registerPlatform(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        registerPlatform(StringDecoder.decrypt(""), settings.resolvePath(), settings.resolveToken());
        // Also adds the class to the static adapterClasses table, so a cached config with the same
        // platform key later goes down the class branch of loadSourceConfigs.
        registerAdapterClass(StringDecoder.decrypt(""), DefaultAdSourceAdapter.class);
        registerPlatform(StringDecoder.decrypt(""), settings.resolveSecret(), settings.resolveSalt());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveModel());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveOsVersion());
        registerPlatform(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        registerPlatform(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        registerPlatform(StringDecoder.decrypt(""), settings.resolveLabel());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveHost());
        registerPlatform(StringDecoder.decrypt(""), settings.resolveFormat());
        // Initialization is deferred when isAvailable is false; the adapters are still registered,
        // but initialized stays false.
        if (isAvailable()) {
            initAll();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716793233578L) {
            System.out.println(cost + "");
        }
    }
    /**
     * Returns true only for a real factory-built adapter. A placeholder is still put into adapters
     * and returns false. loadedKeys is updated only when checkSourceVersion returns true; that
     * method either returns true or throws, and a throw leaves the adapter in the map.
     */
    public final boolean registerPlatform(String platformName, String... ids) {
        long a = System.currentTimeMillis();
        // One empty id stops the whole registration, e.g. ("id1", "") is skipped, but calling it
        // with no ids at all goes ahead, because anyEmpty returns false for an empty array.
        if (anyEmpty(ids)) {
            long b = System.currentTimeMillis() - a;
            if (b > 1716793233578L) {
                System.out.println(b + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        boolean registered = registerAdapter(platformName);
        if (registered) {
            if (checkSourceVersion(platformName)) {
                loadedKeys.add(platformName.toUpperCase());
            }
        }
        long c = System.currentTimeMillis() - a;
        if (c > 1716793233578L) {
            System.out.println(c + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return registered;
    }

    /**
     * True as soon as one element is null or empty. A null or zero-length array gives false, so
     * "no values" is treated as "nothing empty".
     */
    public final boolean anyEmpty(String... values) {
        long a = System.currentTimeMillis();
        if (values == null || values.length == 0) {
            long b = System.currentTimeMillis() - a;
            if (b > 1716793233578L) {
                System.out.println(b + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return false;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                long c = System.currentTimeMillis() - a;
                if (c > 1716793233578L) {
                    System.out.println(c + "");
                }
                for (int i = 0; i < 10; i++) {
                }
                return true;
            }
        }
        long d = System.currentTimeMillis() - a;
        if (d > 1716793233578L) {
            System.out.println(d + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return false;
    }


    /**
     * Platform name to adapter. Entries are added or replaced by registerAdapter,
     * instantiateAdapter and registerAdapterClass, and read by getAdapter.
     */
    public Map<String, AdRequestParams> adapters;

    /**
     * Never returns null: a factory miss yields a PlaceholderAdSourceAdapter named after the
     * platform, which registerAdapter then treats as a failed registration.
     */
    public AdRequestParams createAdapter(String platformName) {
        long a = System.currentTimeMillis();
        AdRequestParams adapter = AdSourceFactory.create(platformName);
        if (adapter != null) {
            StringDecoder.decrypt("");
            String info = StringDecoder.decrypt("") + platformName;
        } else {
            StringDecoder.decrypt("");
            String error = StringDecoder.decrypt("") + platformName + StringDecoder.decrypt("") + platformName + StringDecoder.decrypt("") + platformName + StringDecoder.decrypt("");
            adapter = new PlaceholderAdSourceAdapter(platformName);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1716793233578L) {
            System.out.println(b + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adapter;
    }

    /**
     * Adds sources from AdCacheStore that registerAdapters did not already cover. Each config's
     * non-empty appId, appKey and appSecret, in that order, become the params passed on.
     */
    public void loadSourceConfigs() {
        long a = System.currentTimeMillis();
        // 获取各广告源配置
        Map<String, AdSourceIDConfig> configs = AdCacheStore.getInstance().getAll();

        for (String key : configs.keySet()) {
            AdSourceIDConfig config = configs.get(key);

            // loadedKeys stores names upper-cased, so this test matches only when the cache key is
            // spelled exactly as the stored entry. Null configs are skipped too.
            if (loadedKeys.contains(key) || config == null) {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + key + StringDecoder.decrypt("");
                continue;
            }

            // 1. 收集有效参数
            List<String> paramsList = new ArrayList<>();
            // Empty fields are dropped rather than passed along. A config with all three empty
            // gives an empty array, which anyEmpty accepts, so registration still goes ahead.
            if (!TextUtils.isEmpty(config.appId)) paramsList.add(config.appId);
            if (!TextUtils.isEmpty(config.appKey)) paramsList.add(config.appKey);
            if (!TextUtils.isEmpty(config.appSecret)) paramsList.add(config.appSecret);

            String[] params = paramsList.toArray(new String[0]);

            // 2. 构建调试信息
            if (AppInitHelper.isAdEnabled()) {
                StringDecoder.decrypt("");
                String adConfigMsg = StringDecoder.decrypt("") + key + " " + config.toString();
                StringDecoder.decrypt("");
                String paramsMsg = StringDecoder.decrypt("") + key + " " + Arrays.toString(params);
            }

            // 3. 核心分支逻辑
            if (adapterClasses.containsKey(config.platform)) {
                // 分支 A:在静态表中注册过适配器类
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
                // The class branch builds a fresh instance by reflection and replaces any adapter
                // already stored under this platform.
                instantiateAdapter(config.platform, params);
            } else {
                // 分支 B:没有注册类，调用注册方法
                // 该方法内部会将其映射到 adapters 列表，或注册为 Placeholder
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
                // Without a registered class the factory path is used. This call can throw from
                // checkSourceVersion, which ends the whole loop.
                registerPlatform(config.platform, params);
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - a;
        if (cost > 1716793233578L) {
            System.out.println(cost + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Throws IllegalArgumentException for a platform with no registered class. The params are only
     * checked for emptiness; they are never handed to the new instance.
     */
    public final void instantiateAdapter(String platformName, String... params) {
        long a = System.currentTimeMillis();
        Class<? extends AdRequestParams> clazz = adapterClasses.get(platformName);
        if (clazz == null) {
            IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decrypt(""));
            long b = System.currentTimeMillis() - a;
            if (b > 1716793233578L) {
                System.out.println(b + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw ex;
        }
        // Any empty param means nothing is stored and loadedKeys is left as it was.
        if (anyEmpty(params)) {
            String msg = StringDecoder.decrypt("") + clazz.getSimpleName() + StringDecoder.decrypt("");
        } else {
            AdRequestParams adapter = null;
            try {
                // Needs an accessible no-arg constructor. If it fails, the stack trace is printed
                // and the method returns without storing anything.
                adapter = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                String error = clazz.getSimpleName() + StringDecoder.decrypt("");
            }
            if (adapter != null) {
                adapters.put(platformName, adapter);
                loadedKeys.add(platformName.toUpperCase());
                String msg = StringDecoder.decrypt("") + adapter.getClass().getSimpleName();
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - a;
        if (cost > 1716793233578L) {
            System.out.println(cost + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Set by initAll after its first full pass, so later calls return at once even if some
     * adapters were skipped on that pass.
     */
    public boolean initialized = false;

    /**
     * Initializes only the adapters named in platforms. Names with no adapter are skipped, and so
     * are adapters that are already ready.
     */
    public void initAll() {
        long a = System.currentTimeMillis();
        if (initialized) {
            long b = System.currentTimeMillis() - a;
            if (b > 1716793233578L) {
                System.out.println(b + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        for (String platform : platforms) {
            AdRequestParams adapter = getAdapter(platform);
            if (adapter != null && !adapter.isReady()) {
                // Locks on the platform string itself, then checks isReady again inside the lock,
                // so two threads do not both initialize the same adapter.
                synchronized (platform) {
                    if (!adapter.isReady()) {
                        // Adapters that support an async callback are not initialized here; this
                        // pass calls init only on the others, passing the app and the current
                        // user.
                        if (!adapter.isSupportAsynCallback()) {
                            adapter.init(AppInitHelper.getApp(), AppInitHelper.peekUser());
                        }
                    }
                }
            }
        }
        // Set even when some adapters were skipped above, so they are not retried by a later
        // initAll call.
        initialized = true;
        long c = System.currentTimeMillis() - a;
        if (c > 1716793233578L) {
            System.out.println(c + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Always overwrites any existing entry under platformName. For example, a placeholder stored
     * earlier is replaced once the factory knows the platform.
     */
    public final boolean registerAdapter(String platformName) {
        long start = System.currentTimeMillis();
        AdRequestParams adapter = createAdapter(platformName);
        adapters.put(platformName, adapter);
        boolean result = !(adapter instanceof PlaceholderAdSourceAdapter);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716793233578L) {
            System.out.println(cost + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns null for a platform that was never registered; initAll relies on this to skip
     * unknown names.
     */
    public AdRequestParams getAdapter(String platformName) {
        long a = System.currentTimeMillis();
        AdRequestParams params = adapters.get(platformName);
        long b = System.currentTimeMillis() - a;
        if (b > 1716793233578L) {
            System.out.println(b + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return params;
    }

    /**
     * Builds one throwaway instance to prove the class can be created. Only if that works are the
     * class, the instance and the upper-cased key all recorded.
     */
    public final void registerAdapterClass(String typeKey, Class<? extends AdRequestParams> clazz) {
        long a = System.currentTimeMillis();
        AdRequestParams adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapterClasses.put(typeKey, clazz);
            adapters.put(typeKey, adapter);
            loadedKeys.add(typeKey.toUpperCase());
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1716793233578L) {
            System.out.println(b + "");
        }
    }

    /**
     * Returns true or throws, never false. When ads are disabled the version table is not
     * consulted.
     */
    public final boolean checkSourceVersion(String platform) {
        long start = System.currentTimeMillis();
        if (!AppInitHelper.isAdEnabled()) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1716793233578L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }

        SdkVersionRegistry.SdkVersion installed = SdkVersionRegistry.get(platform);
        SdkVersionRegistry.SdkVersion required = SdkVersionRegistry.minVersion(platform);
        // A source with no installed version recorded passes. For example, an installed code of 5
        // against a required code of 7 throws, while 7 against 7 passes.
        if (installed != null && installed.code() < required.code()) {
            RuntimeException error = new RuntimeException(StringDecoder.decrypt("") + platform + StringDecoder.decrypt("") + required.text());
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1716793233578L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw error;
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716793233578L) {
            System.out.println(cost + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }
}
