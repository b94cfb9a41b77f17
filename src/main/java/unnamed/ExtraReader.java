package unnamed;

/** The test settings that a debug build may set (channel, channel number, server path and network type); empty when unset. */
public class ExtraReader {
    public static final String KEY_NUMBER = "extra_test_channel_id";
    public static final String KEY_CHANNEL = "extra_test_channel";
    public static final String KEY_NETWORK_PATH = "extra_test_network_path";
    public static final String KEY_NETWORK_TYPE = "extra_test_network_type";

    public static String readNumber() {
        return PrefsStore2.getString(KEY_NUMBER, "");
    }

    public static String readChannel() {
        return PrefsStore2.getString(KEY_CHANNEL, "");
    }

    public static String readNetworkPath() {
        return PrefsStore2.getString(KEY_NETWORK_PATH, "");
    }

    public static String readNetworkType() {
        return PrefsStore2.getString(KEY_NETWORK_TYPE, "");
    }
}
