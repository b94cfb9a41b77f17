package unnamed;

/** The server's clock as the account server last gave it (read back by ServerTimeHelper). */
public class TimeUtils {
    public static void saveTimeStamp(long timeStamp) {
        if (timeStamp > 0L) {
            PrefsStore2.putLong(ServerTimeHelper.KEY, timeStamp);
        }
    }
}
