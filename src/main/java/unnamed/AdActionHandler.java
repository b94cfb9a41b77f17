package unnamed;

import android.content.Context;

/** Runs an ad's action (its JSON: type and params); WebPageLauncher opens the web pages. */
public abstract class AdActionHandler {
    public abstract boolean launchWebPage(Context context, String actionParams);
}
