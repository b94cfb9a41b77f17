package unnamed;

/** AdShowManager's event on the app's bus: start (true) or stop the countdown of its check for unshown ads. */
public class StartEvent {
    public final boolean start;

    public StartEvent(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }
}
