package unnamed;

/** Whether ads are locked in this state of the app: while the app's ad switch is off. */
public class AppStateChecker {
    public static boolean check() {
        return !AppContextHolder.isReady();
    }
}
