package unnamed;

import com.zx.sdk.core.CryptoUtils;

/** The hex digest that signs a request (DeviceParams) and names a tracked source (GdtRewardAdSource): MD5 of the text. */
public class HashUtil {
    public static String digestString(String content) {
        return CryptoUtils.digestString(content, "MD5");
    }
}
