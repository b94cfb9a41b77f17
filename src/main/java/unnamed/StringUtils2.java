/*
 * Prefix test that answers false, rather than throwing, when either string is null.
 */
package unnamed;

/** String checks. */
public class StringUtils2 {
    public static boolean hasPrefix(String s, String prefix) {
        return s != null && prefix != null && s.startsWith(prefix);
    }
}
