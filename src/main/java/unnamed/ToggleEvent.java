package unnamed;

/** Posted on the app's event bus when a web page switches a setting. */
public class ToggleEvent {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
