package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The position types whose configs this run has loaded. */
public class PositionTypeTracker {
    private static final Set<Integer> types = Collections.synchronizedSet(new HashSet<>());

    public static void record(int positionType) {
        types.add(positionType);
    }

    public static boolean hasLoaded(int positionType) {
        return types.contains(positionType);
    }
}
