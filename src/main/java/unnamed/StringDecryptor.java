package unnamed;

/** The string hider under another name (see StringDecoder). */
public final class StringDecryptor extends StringDecoder {
    public static String isEmpty(String value) {
        return decode(value);
    }
}
