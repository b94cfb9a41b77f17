package unnamed;

/** Whether a session's end timer runs; ActivityLifecycleTracker stops it when a new session begins. */
public class SessionTimer {
    public boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
