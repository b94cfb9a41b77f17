package unnamed;

/** Posted on the app's event bus when a web page asks for it (JsBridgeDispatcher). */
public class RefreshEvent {
    private final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
