package unnamed;

/** The state check BitReader makes on its read position. */
public final class Assertions {
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
