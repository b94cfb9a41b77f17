package unnamed;

/** Where the user came from (the attribution source), as the attribution config gives it; empty until known. */
public class AttributionInfo {
    public static String source = "";

    public static String getSource() {
        return source;
    }

    public static void setSource(String value) {
        source = value == null ? "" : value;
    }
}
