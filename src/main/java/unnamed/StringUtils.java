package unnamed;

/**
 *
 * 字符串工具类
 *
 */
public class StringUtils {
    /**
     * 替换空字符串
     */
    public static String nullToEmpty(String input) {
        // Non-null input is returned as the same reference.
        return (input == null ? "" : input);
    }
}
