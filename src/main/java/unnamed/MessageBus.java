package unnamed;

/** The event bus the web pages' messages are posted on: the app's bus (EventBus's default one). */
public class MessageBus extends AppEventBus {
}
