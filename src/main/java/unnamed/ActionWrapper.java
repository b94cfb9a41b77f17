package unnamed;

/** An action as the action log keeps it. */
public class ActionWrapper {
    public final BaseAction action;

    public ActionWrapper(BaseAction action) {
        this.action = action;
    }
}
