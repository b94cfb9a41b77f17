package unnamed;

/** The options an AdCallback processes an event under. */
public class AdOptions {
    /** One option's state, as AdCallback.process is handed it. */
    public static class AdOptionFlag {
    }
}
