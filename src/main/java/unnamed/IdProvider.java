package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/** The id of this install in the ad reports: made once, then kept. */
public class IdProvider {
    private static final String STORE = "ad_report_id";
    private static final String KEY = "id";

    public static synchronized String provideId() {
        MMKV mmkv = MmkvFactory.getInstance(STORE);
        String id = mmkv.decodeString(KEY);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            mmkv.encode(KEY, id);
        }
        return id;
    }
}
