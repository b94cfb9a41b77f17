package unnamed;

import com.tencent.mmkv.MMKV;

/** A named key-value store (MMKV). */
public class KvStore {
    public static MMKV of(String name) {
        return MmkvFactory.getInstance(name);
    }
}
