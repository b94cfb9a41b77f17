package unnamed;

import com.tencent.mmkv.MMKV;

/** The MMKV opener under another name (see MmkvProvider). */
public final class MmkvFactory extends MmkvProvider {
    public static MMKV getInstance(String id) {
        return getMmkv(id);
    }
}
