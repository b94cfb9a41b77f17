package unnamed;

/** Opens the app's pages for a path that a web page asks for. */
public interface PageLaunchService {
    boolean checkLaunchARouterShellActivity(String path);

    void launchARouterShellActivity(String path);

    boolean doLaunch(String path);
}
