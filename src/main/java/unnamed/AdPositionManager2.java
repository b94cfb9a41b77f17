/*
 * Decides whether named ad positions may show and builds their AdConfigResult from an
 * AdPositionConfig that is loaded in the background. init installs a freshly constructed config
 * and then swaps in helper.load's result on a background thread, so calls made before loading
 * finishes see the fresh object. A position name is turned into an integer type by
 * getPositionType, and isTypeEnabled, canShow and findPosition look that type up in the config's
 * entries. One persisted MMKV boolean under SHOWN_KEY, set by markShown for type 5, limits
 * getAdConfig so that type 5 is offered only while the flag is unset.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

public class AdPositionManager2 implements AdPositionApi {

    public static final String PREFIX = StringDecoder.decode("");
    public static final String SHOWN_KEY = StringDecoder.decode("");
    /**
     * Loader whose result replaces config once the background load in loadConfig completes.
     */
    public final ConfigLoader helper = new ConfigLoader();
    /**
     * Shared instance, created by getInstance on its first call and returned on later calls.
     */
    public static AdPositionApi instance;
    /**
     * Written by init and by the background load, and read from caller threads; volatile makes the
     * replacement visible to those threads. Every reader checks it for null and checks enabled
     * before walking entries.
     */
    public volatile AdPositionConfig config;

    /**
     * Returns the shared instance, constructing it when none exists yet; init is not called here.
     */
    public static AdPositionApi getInstance() {
        long t22 = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPositionManager2();
        }
        try {
            return instance;
        } finally {
            for (int iri = 0; iri < 10; iri++) {}
            long t11 = System.currentTimeMillis() - t22;
            if (t11 > 1716793233497L) {
                System.out.println(t11 + "");
            }
        }
    }

    /**
     * Runs on the background thread scheduled by init and replaces config with the loaded one.
     * startT1 is init's start time, so diff is the milliseconds from init to the end of loading.
     */
    private void loadConfig(Context context, long startT1) {
        long t22 = System.currentTimeMillis();
        config = helper.load(context);
        long diff = System.currentTimeMillis() - startT1;
        String s = StringDecoder.decode("") + diff;
        long t11 = System.currentTimeMillis() - t22;
        if (t11 > 1716793233497L) {
            System.out.println(t11 + "");
        }
    }


    @Override
    public void init(Context context) {
        // A config is assigned synchronously before the load is scheduled, so config is non-null
        // as soon as init returns. startT1 is taken on the caller's thread so the measured time
        // includes the hop to the background thread.
        long t22 = System.currentTimeMillis();
        long startT1 = System.currentTimeMillis();
        config = new AdPositionConfig();
        HandlerUtils.runInBackground(() -> loadConfig(context, startT1));
        long t11 = System.currentTimeMillis() - t22;
        if (t11 > 1716793233497L) {
            System.out.println(t11 + "");
        }
    }

    /**
     * Resolves the name to a type and applies canShow. An unknown name resolves to type 0, which
     * passes only if some enabled entry has type 0.
     */
    @Override
    public boolean isAllowed(String positionName) {
        long t22 = System.currentTimeMillis();
        boolean ret = canShow(getPositionType(positionName));
        long t11 = System.currentTimeMillis() - t22;
        if (t11 > 1716793233497L) {
            System.out.println(t11 + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ret;
    }

    @NonNull
    @Override
    public AdConfigResult getAdConfig(String positionName, boolean isFirstTab) {
        // Outside the first tab the result is always show=false. On the first tab only a type 5
        // position that passes isShown and canShow gets its entry's result. Example: type 5, flag
        // unset, ShowFlags.ENABLED true, and an enabled config with a type 5 entry gives
        // findPosition(5).toResult(true). After markShown(name, 5), isShown is false and the
        // result stays show=false.
        long t22 = System.currentTimeMillis();
        AdConfigResult result = new AdConfigResult();
        result.show = false;
        if (!isFirstTab) {
            StringDecoder.decode("");
            String element = StringDecoder.decode("") + positionName + StringDecoder.decode("");
            try {
                return result;
            } finally {
                long t11 = System.currentTimeMillis() - t22;
                if (t11 > 1716793233497L) {
                    System.out.println(t11 + "");
                }
                if (0x04000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        int posType = getPositionType(positionName);
        boolean isTukuan = posType == 5;
        boolean hasShown = isShown(positionName);
        boolean canShow = canShow(posType);
        // All three conditions must hold. Otherwise the show=false result built above is returned
        // unchanged.
        boolean isShow = isTukuan && hasShown && canShow;
        if (isShow) {
            result = findPosition(posType).toResult(true);
        }
        StringDecoder.decode("");
        String ele = StringDecoder.decode("") + isTukuan + StringDecoder.decode("") + hasShown + StringDecoder.decode("") + canShow;
        StringDecoder.decode("");
        String state = StringDecoder.decode(isShow ? "" : "") + StringDecoder.decode("");
        try {
            return result;
        } finally {
            for (int iri = 0; iri < 10; iri++) {}
            long t11 = System.currentTimeMillis() - t22;
            if (t11 > 1716793233497L) {
                System.out.println(t11 + "");
            }
        }
    }

    /**
     * Only checkType 5 writes anything. The flag is one key that does not depend on positionName,
     * so marking any name makes isShown false for every name.
     */
    @Override
    public void markShown(String positionName, int checkType) {
        long t22 = System.currentTimeMillis();
        if (checkType == 5) {
            MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(""));
            mmkv.putBoolean(SHOWN_KEY, true);
        }
        long t11 = System.currentTimeMillis() - t22;
        if (t11 > 1716793233497L) {
            System.out.println(t11 + "");
        }
        for (int iri = 0; iri < 10; iri++) {}
    }

    @Override
    public @NonNull AdConfigResult loadAdConfig(String positionName, int loadType) {
        // A loadType of 0 means the type is derived from the position name; any other value is
        // used as given. If that type passes isTypeEnabled, the matching entry's result with show
        // requested is returned; otherwise the result is show=false.
        long t22 = System.currentTimeMillis();
        int type = loadType;
        if (type == 0) {
            type = getPositionType(positionName);
        }
        AdConfigResult result;
        if (isTypeEnabled(type)) {
            result = findPosition(type).toResult(true);
            try {
                return result;
            } finally {
                for (int iri = 0; iri < 10; iri++) {}
                long t11 = System.currentTimeMillis() - t22;
                if (t11 > 1716793233497L) {
                    System.out.println(t11 + "");
                }
            }
        }
        result = new AdConfigResult();
        result.show = false;
        try {
            return result;
        } finally {
            long t11 = System.currentTimeMillis() - t22;
            if (t11 > 1716793233497L) {
                System.out.println(t11 + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * Returns the first entry whose type equals posType, so with duplicate types the earlier entry
     * wins. When the config is missing, disabled or has no match, a new default entry is returned,
     * so the result is never null and toResult can be called on it directly.
     */
    public final AdPositionConfig.AdPositionEntry findPosition(int posType) {
        long t22 = System.currentTimeMillis();
        AdPositionConfig.AdPositionEntry ret = null;
        boolean canPass = config != null && config.enabled;
        if (canPass) {
            for (AdPositionConfig.AdPositionEntry entry : config.entries) {
                if (posType == entry.type) {
                    ret = entry;
                    break;
                }
            }
        }
        if (ret == null) {
            ret = new AdPositionConfig.AdPositionEntry();
        }
        try {
            return ret;
        } finally {
            long t11 = System.currentTimeMillis() - t22;
            if (t11 > 1716793233497L) {
                System.out.println(t11 + "");
            }
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * The positionName argument is not read. The result is true only while ShowFlags.ENABLED holds
     * and the persisted flag is unset; a missing key reads as false, so a fresh store counts as
     * not yet shown.
     */
    public final boolean isShown(String positionName) {
        long t22 = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(""));
        boolean awardShown = mmkv.getBoolean(SHOWN_KEY, false);
        boolean flagEnabled = ShowFlags.ENABLED;
        boolean ret = flagEnabled && !awardShown;
        long t11 = System.currentTimeMillis() - t22;
        if (t11 > 1716793233497L) {
            System.out.println(t11 + "");
        }
        if (0x04000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    /**
     * Requires an enabled config and a type that isTypeEnabled accepts, which includes
     * isTypeEnabled's lock check.
     */
    public final boolean canShow(int posType) {
        long t22 = System.currentTimeMillis();
        boolean canPass = config != null && config.enabled;
        boolean ret = canPass && isTypeEnabled(posType);
        long t11 = System.currentTimeMillis() - t22;
        if (t11 > 1716793233497L) {
            System.out.println(t11 + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ret;
    }

    /**
     * 先取缓存的广告位配置中的类型, 没有时再按配置中的位置名查找
     */
    public final int getPositionType(String positionName) {
        // Falls back to 0 when neither source yields a type.
        int ret = 0;
        long t22 = System.currentTimeMillis();
        PositionConfigBean bean = AdPositionRepo.loadPositionConfig(positionName);
        // A type from the repository bean wins even when the config is missing or disabled.
        if (bean != null) {
            ret = bean.getAdPositionType();
            try {
                return ret;
            } finally {
                long t11 = System.currentTimeMillis() - t22;
                if (t11 > 1716793233497L) {
                    System.out.println(t11 + "");
                }
                if (0x04000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        boolean canPass = config != null && config.enabled;
        if (canPass) {
            for (AdPositionConfig.AdPositionEntry entry : config.entries) {
                // Entries without a positions list cannot match a name and are skipped. Among the
                // rest, the first entry listing the name supplies the type.
                if (entry.positions == null) {
                    continue;
                }
                for (String position : entry.positions) {
                    if (position.equals(positionName)) {
                        ret = entry.type;
                        try {
                            return ret;
                        } finally {
                            long t11 = System.currentTimeMillis() - t22;
                            if (t11 > 1716793233497L) {
                                System.out.println(t11 + "");
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }
                    }
                }
            }
        }
        try {
            return ret;
        } finally {
            long t11 = System.currentTimeMillis() - t22;
            if (t11 > 1716793233497L) {
                System.out.println(t11 + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * 锁定状态下不可用, 否则类型需出现在已启用的配置中
     */
    public final boolean isTypeEnabled(int type) {
        // Order matters: the lock check runs before the config is consulted, so a locked state
        // returns false even for types present in the config.
        long t22 = System.currentTimeMillis();
        boolean adLockEnable = AppStateChecker.check();
        // Both AppStateChecker.check() and a valid LoginManager cache must be true to block.
        if (adLockEnable && LoginManager.getInstance().isCacheValid()) {
            try {
                return false;
            } finally {
                long t11 = System.currentTimeMillis() - t22;
                if (t11 > 1716793233497L) {
                    System.out.println(t11 + "");
                }
                if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
        boolean canPass = config != null && config.enabled;
        if (!canPass) {
            try {
                return false;
            } finally {
                long t11 = System.currentTimeMillis() - t22;
                if (t11 > 1716793233497L) {
                    System.out.println(t11 + "");
                }
                if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
        // Any entry with an equal type enables it; entries are not checked individually for
        // anything else.
        for (AdPositionConfig.AdPositionEntry entry : config.entries) {
            if (type == entry.type) {
                try {
                    return true;
                } finally {
                    long t11 = System.currentTimeMillis() - t22;
                    if (t11 > 1716793233497L) {
                        System.out.println(t11 + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            }
        }
        try {
            return false;
        } finally {
            long t11 = System.currentTimeMillis() - t22;
            if (t11 > 1716793233497L) {
                System.out.println(t11 + "");
            }
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
