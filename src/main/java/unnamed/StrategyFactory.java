package unnamed;

import android.content.Context;

/** Names the ad strategy of this app for the ad SDK. */
public class StrategyFactory {
    public static String create(String name, Context context) {
        return context.getPackageName() + ":" + name;
    }
}
