package unnamed;

/**
 * The ad SDK's state as the sign-in flow and the ad timing read it: whether the ad SDK runs (the app's ad switch),
 * whether it has been started with its settings (AppStartup.init), and a refresh of its ad config from the server
 * once the user's channel is known.
 */
public class SdkConfig {
    private static final SdkConfig settings = new SdkConfig();

    public static SdkConfig getSettings() {
        return settings;
    }

    public static SdkConfig getConfig() {
        return settings;
    }

    public boolean isEnabled() {
        return AppInitHelper.isAdEnabled();
    }

    public boolean isReady() {
        return AppStartup.settings != null;
    }

    /** Asks the ad server for the ad config again (now, or only where the cached one has expired). */
    public void refresh(boolean onlyExpired, boolean now) {
        if (now) {
            AdConfigManager.getInstance().loadFromNetwork();
        } else if (onlyExpired) {
            AdConfigManager.getInstance().refreshIfExpired();
        }
    }
}
