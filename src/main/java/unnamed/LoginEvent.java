package unnamed;

/** A login or logout that happened: its type (3: logged in) and what it brings. */
public class LoginEvent {
    private final int type;
    private final Object data;

    public LoginEvent() {
        this(0, null);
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
