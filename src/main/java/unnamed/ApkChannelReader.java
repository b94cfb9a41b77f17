/*
 * Resolves the app's channel name and numeric channel id, caching each in static fields after the
 * first successful lookup. Each getter checks its cache, then a debug-mode override from
 * ExtraReader, then manifest metadata through ApkUtils. As a last step it scans the installed
 * APK's zip entries for a name starting with a decoded prefix and takes the text after the first
 * separator. scanApkEntries fills entryName and rawValue together, which the two getters share, so
 * a scan triggered by one getter also serves the other.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {

    public static final String entryPrefix = StringDecoder.decode("");

    public static final String entrySeparator = StringDecoder.decode("");

    public static final String channelPrefix = StringDecoder.decode("");

    /**
     * Matched entry name read by getChannelId; null until scanApkEntries runs, then the matched
     * name or an empty string.
     */
    public static String rawValue;

    public static String entryName;

    public static String channelName;

    /**
     * Cached id text, parsed with Integer.parseInt, so non-numeric text makes getChannelId throw
     * NumberFormatException.
     */
    public static String numberText;

    /**
     * Fallback name from ProviderCache, evaluated once at class initialization and used when
     * neither metadata nor the APK entry yields a channel.
     */
    public static String defaultChannel = ProviderCache.getInstance().getExtraService().getSerializationService();

    public static int cachedChannelId = -1;

    /**
     * Remembers the last entry of the installed APK whose name starts with the decoded prefix.
     */
    public static synchronized void scanApkEntries(Context context) {
        ZipFile zipFile = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode("");
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(prefix)) {
                    entryName = name;
                    rawValue = name;
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (null != zipFile) {
                try {
                    zipFile.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }

            }

            // Runs even after an IOException, so both fields end up non-null and a failed or
            // matchless scan is not repeated by the getters' null checks.
            if (null == entryName) {
                entryName = "";
            }
            if (null == rawValue) {
                rawValue = "";
            }
        }
    }

    public static int getChannelId(Context context) {
        if (!TextUtils.isEmpty(numberText)) {
            return Integer.parseInt(numberText);
        }
        // The debug override is returned without being cached, so it is read again on every call
        // while debug mode is on.
        if (DebugFlags.isDebugMode()) {
            String testNumber = ExtraReader.readNumber();
            if (!TextUtils.isEmpty(testNumber)) {
                StringDecoder.decode("");
                String debugMessage = StringDecoder.decode("") + testNumber;
                return Integer.parseInt(testNumber);
            }
        }
        numberText = ApkUtils.getMetaData(context, StringDecoder.decode(""));
        StringDecoder.decode("");
        String metaMessage = StringDecoder.decode("") + numberText;
        if (TextUtils.isEmpty(numberText)) {
            // Scans only once, because after scanApkEntries rawValue is at least an empty string.
            if (null == rawValue) {
                scanApkEntries(context);
            }
            String value = rawValue;
            if (null != value) {
                // A limit of 2 splits on the first separator only, so later separators stay in the
                // id text; a name without a separator gives one element and leaves numberText
                // empty.
                String[] split = value.split(StringDecoder.decode(""), 2);
                if (split.length >= 2) {
                    numberText = split[1];
                }
            }
            if (TextUtils.isEmpty(numberText)) {
                // Falls back to decoded default text so the final parseInt has something to parse.
                numberText = StringDecoder.decode("");
            }

            StringDecoder.decode("");
            String resultMessage = StringDecoder.decode("") + channelName;
        }
        return Integer.parseInt(numberText);
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        if (DebugFlags.isDebugMode()) {
            String testName = ExtraReader.readChannel();
            if (!TextUtils.isEmpty(testName)) {
                StringDecoder.decode("");
                String debugMessage = StringDecoder.decode("") + testName;
                return testName;
            }
        }
        // The metadata result is cached even when empty, but the empty check below then replaces
        // it.
        channelName = ApkUtils.getChannel(context);
        StringDecoder.decode("");
        String metaMessage = StringDecoder.decode("") + channelName;
        if (TextUtils.isEmpty(channelName)) {
            if (null == entryName) {
                scanApkEntries(context);
            }
            // entryName cannot be null here because scanApkEntries sets at least an empty string;
            // an empty name splits to one element and falls through to defaultChannel.
            String[] split = entryName.split(StringDecoder.decode(""), 2);
            if (split.length >= 2) {
                channelName = split[1];
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = defaultChannel;
            }
            StringDecoder.decode("");
            String resultMessage = StringDecoder.decode("") + channelName;
        }
        return channelName;
    }

}
