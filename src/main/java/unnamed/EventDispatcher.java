package unnamed;

/** The event bus WebViewUtils, NetworkRequestManager and AdShowManager post on: the app's bus (EventBus's default one). */
public class EventDispatcher extends AppEventBus {
}
