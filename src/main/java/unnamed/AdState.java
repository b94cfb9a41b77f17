package unnamed;

/** The state an AdLifecycle hands out (getState). */
public class AdState {
}
