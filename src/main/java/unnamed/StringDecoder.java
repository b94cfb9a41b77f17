package unnamed;

/**
 * The string hider that the whole tree calls. It decodes nothing here: it hands back what it is given.
 * StringDecryptor, SimpleStringDecoder, DecryptUtils, StringCodec and HistoryDetail1 are the same facility
 * under the other names that the callers write.
 */
public class StringDecoder {
    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
