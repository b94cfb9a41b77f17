package unnamed;

/** The user's identity as EventTracker2 keeps it: the date (yyyy-MM-dd) of the first day it tracked. */
public class IdentityStore {
    public static final String KEY_DATE = "tracker_first_day";

    public String getSavedDate() {
        return PrefsStore2.getString(KEY_DATE, "");
    }
}
