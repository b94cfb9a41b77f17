package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The bus on which the ad config's changes are posted. */
public class ConfigNotifier {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
