package unnamed;

/** Posted on the app's event bus when a web page asks for it (JsBridgeDispatcher). */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
