/*
 * Keeps the request-frequency settings as static volatile fields that any thread can read once
 * report has stored them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The request-frequency settings that the strategy config hands the ad statistics. */
public class AdStatsReporter {
    public static volatile int freqTime;
    public static volatile int freqAdIdCeil;
    public static volatile int fillSkipRate;
    public static volatile List<String> fillAudience = Collections.emptyList();

    public static void report(int freqTime, int freqAdIdCeil, int fillSkipRate, ArrayList<String> fillAudience) {
        AdStatsReporter.freqTime = freqTime;
        AdStatsReporter.freqAdIdCeil = freqAdIdCeil;
        AdStatsReporter.fillSkipRate = fillSkipRate;
        // A null list is stored as an empty list, so this call never leaves null behind; a
        // non-null list is kept as the caller's own reference, not copied.
        AdStatsReporter.fillAudience = fillAudience != null ? fillAudience : Collections.emptyList();
    }
}
