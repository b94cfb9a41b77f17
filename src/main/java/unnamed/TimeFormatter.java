package unnamed;

import java.util.Locale;

/** Formats rates for display. */
public class TimeFormatter {
    /** A byte rate as {value, unit}: B/s, KB/s or MB/s. */
    public static String[] formatSpeed(long bytesPerSecond) {
        if (bytesPerSecond < 1024) return new String[]{String.valueOf(bytesPerSecond), "B/s"};
        if (bytesPerSecond < 1024 * 1024) return new String[]{String.format(Locale.US, "%.1f", bytesPerSecond / 1024.0), "KB/s"};
        return new String[]{String.format(Locale.US, "%.1f", bytesPerSecond / 1024.0 / 1024.0), "MB/s"};
    }

    /** A moment (ms since the epoch) as the time of day, HH:mm:ss. */
    public static String format(long millis) {
        return new java.text.SimpleDateFormat("HH:mm:ss", Locale.US).format(new java.util.Date(millis));
    }
}
