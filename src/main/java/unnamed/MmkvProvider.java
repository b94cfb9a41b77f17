package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens the MMKV store of a given name. */
public class MmkvProvider {
    public static MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }
}
