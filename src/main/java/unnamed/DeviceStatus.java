package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Whether the app is up for ads (AppContextHolder), and how often a source's price could not be placed. */
public class DeviceStatus {
    private static final DeviceStatus INSTANCE = new DeviceStatus();
    private final Map<String, Integer> priceFailures = new HashMap<>();

    public static DeviceStatus getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return AppContextHolder.isReady();
    }

    public synchronized void reportPriceFailure(String sourceName) {
        Integer count = priceFailures.get(sourceName);
        priceFailures.put(sourceName, count == null ? 1 : count + 1);
        EventReporter2.reportEventWithCode(2, sourceName);
    }
}
