package unnamed;

/** Makes a key from a URL (HashKeyGenerator). */
public interface KeyGenerator {
    String generate(String url);
}
