/*
 * Two static maps keyed by platform name: put fills the installed versions and get reads them,
 * while minVersion reads the required ones and falls back to a zero version with empty text.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The versions of the ad platforms' SDKs: the one installed (null where unknown) and the least one supported. */
public class SdkVersionRegistry {
    private static final Map<String, SdkVersion> installed = new ConcurrentHashMap<>();
    private static final Map<String, SdkVersion> required = new ConcurrentHashMap<>();
    private static final SdkVersion ANY = new SdkVersion(0, "");

    public static void put(String platform, SdkVersion version) {
        installed.put(platform, version);
    }

    public static SdkVersion get(String platform) {
        // A null platform gives null before reaching the map, which rejects null keys.
        return platform == null ? null : installed.get(platform);
    }

    public static SdkVersion minVersion(String platform) {
        SdkVersion version = platform == null ? null : required.get(platform);
        // Never returns null, so callers can read code() without a check.
        return version != null ? version : ANY;
    }

    public static class SdkVersion {
        private final int code;
        private final String text;

        public SdkVersion(int code, String text) {
            this.code = code;
            this.text = text;
        }

        public int code() {
            return code;
        }

        public String text() {
            return text;
        }

        /**
         * The same value as text().
         */
        public String getName() {
            return text;
        }
    }
}
