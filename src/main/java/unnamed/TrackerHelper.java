package unnamed;

import android.content.Context;

/** Times a reward video's watch for the ad SDK's reward rules (reached only when AppStartup.isEnabled()). */
public class TrackerHelper {
    public final Context context;
    public long startTime;

    public TrackerHelper(Context context) {
        this.context = context;
    }

    public void start(boolean restart) {
        startTime = System.currentTimeMillis();
    }
}
