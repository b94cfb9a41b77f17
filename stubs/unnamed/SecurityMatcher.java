package unnamed;

/** Stand-in for the WifiUtils library's string match (the library is not served by the registry): null-safe equality. */
public final class SecurityMatcher {
    private SecurityMatcher() {}

    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
