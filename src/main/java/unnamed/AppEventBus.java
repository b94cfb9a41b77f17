package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: EventBus's default bus. */
public class AppEventBus {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
