package unnamed;

/** The ad manager's state that the app's trackers read: its config, which blocks reports until the ad start lets them out. */
public class AdManager {
    public static final Config config = new Config();

    public static Config getConfig() {
        return config;
    }

    public static class Config {
        public volatile boolean blocked;

        public boolean isBlocked() {
            return blocked;
        }

        public void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }
    }
}
