package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens the app's MMKV stores by id, starting MMKV on the app's context when needed. */
public class MmkvProvider {
    public static MMKV getMmkv(String id) {
        if (AppContextHolder.getApp() != null) {
            MMKV.initialize(AppContextHolder.getApp());
        }
        return MMKV.mmkvWithID(id);
    }

    public static MMKV getSp(String id) {
        return getMmkv(id);
    }

    public static MMKV open(String id) {
        return getMmkv(id);
    }
}
