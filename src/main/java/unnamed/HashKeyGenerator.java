/*
 * Uses the URL's String hashCode as the key, so the key can be negative.
 */
package unnamed;

// 以字符串的哈希值生成键
public class HashKeyGenerator implements KeyGenerator {
    @Override
    public String generate(String url) {
        return String.valueOf(url.hashCode());
    }
}
