package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: EventBus's default bus, which the login code posts to and the start code listens on. */
public class AppEventBus {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
