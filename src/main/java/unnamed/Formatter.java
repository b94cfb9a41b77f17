package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Ids made from a time (ActivityLifecycleTracker's session id): the time as the given date pattern writes it. */
public class Formatter {
    public static String generate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}
