package unnamed;

/** The string hider under another name (see StringDecoder). */
public final class StringCodec extends StringDecoder {
    public static String encode(String value) {
        return value;
    }
}
