package unnamed;

/**
 * Stands in, for now, for the first commit's src/main/java/unnamed/AdTimingHelper.java, which stays out of the build
 * until the ad chain it reads (AdPositionRepo, AdPreloadManager2, SdkConfig, SdkVersionRegistry) builds: just the
 * members the pay callbacks and the sign-in flow (buildEventMessage, reportPageData) call, building the same messages while the ad switch is on and reporting them
 * through the app's own reporting (StringEventTracker). Delete this file when that one comes into the build.
 */
public class AdTimingHelper {
    public static void reportDetail(String eventKey) {
        if (!AppInitHelper.isAdEnabled()) {
            return;
        }
        String eventInfo = StringDecoder.decode("") + eventKey + StringDecoder.decode("");
        StringEventTracker.trackPairs(StringDecoder.decode(""), StringDecoder.decode(""), eventInfo);
    }

    public static void buildEventMessage(int code, String failReason, boolean splashFetPath, boolean isPolicyUsed) {
        if (!AppInitHelper.isAdEnabled()) {
            return;
        }
        String info = StringDecoder.decode("") + code + StringDecoder.decode("") + failReason + splashFetPath + isPolicyUsed;
        StringEventTracker.trackPairs(StringDecoder.decode(""), StringDecoder.decode(""), info);
    }

    /** The sign-in page config that came (LoginManager): its key, whether its page loaded. */
    public static void reportPageData(ExtendedConfig config, String html) {
        if (!AppInitHelper.isAdEnabled() || config == null) {
            return;
        }
        String info = StringDecoder.decode("") + config.key + StringDecoder.decode("") + config.valid;
        StringEventTracker.trackPairs(StringDecoder.decode(""), StringDecoder.decode(""), info);
    }

    public static void logErrorCode(int eventKey, String detail) {
        if (!AppInitHelper.isAdEnabled()) {
            return;
        }
        String info = StringDecoder.decode("") + eventKey + StringDecoder.decode("") + detail;
        StringEventTracker.trackPairs(StringDecoder.decode(""), StringDecoder.decode(""), info);
    }

    /** The first commit's flushPending only builds a debug message. */
    public static void flushPending() {
    }
}
