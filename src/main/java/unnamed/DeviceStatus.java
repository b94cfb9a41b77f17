package unnamed;

/** Whether the app is up for ads (AppContextHolder), and the report of a source whose price found no entry. */
public class DeviceStatus {
    private static final DeviceStatus INSTANCE = new DeviceStatus();

    public static DeviceStatus getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return AppContextHolder.isReady();
    }

    public void reportPriceFailure(String sourceName) {
        EventReporter2.reportEventWithCode(2, sourceName);
    }
}
