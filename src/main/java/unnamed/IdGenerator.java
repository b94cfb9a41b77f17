package unnamed;

import java.util.UUID;

/** A new id for one ad request. */
public class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
