package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The permission requests PermissionRequester has made since its last answer, by their tip. */
public class RequestRecord {
    public final List<String> tips = new ArrayList<>();

    public void mark(String tip) {
        tips.add(tip);
    }

    public void clear() {
        tips.clear();
    }
}
