package unnamed;

/** Reads the fields of an own-SDK ad that its views show. */
public class JsonModelParser {
    /** The ad's big picture. */
    public static String extractId(AdData2 data) {
        return data == null ? "" : data.imageUrl;
    }

    /** The advertised app's name. */
    public static String extractText(AdData2 data) {
        return data == null ? "" : data.appName;
    }

    /** The ad's one-line summary. */
    public static String extractName(AdData2 data) {
        return data == null ? "" : data.summary;
    }

    /** The advertised app's icon. */
    public static String extractTitle(AdData2 data) {
        return data == null ? "" : data.iconUrl;
    }

    /** The text of the ad's action button. */
    public static String resolveLabel(AdData2 data) {
        return data == null ? "" : data.buttonText;
    }
}
