package unnamed;

/** Posted on the app's event bus when the user signs in (type 3) or the sign-in state changes. */
public class LoginEvent {
    private int type;
    private Object data;

    public LoginEvent() {
    }

    public LoginEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
