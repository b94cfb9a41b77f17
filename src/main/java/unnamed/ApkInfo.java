package unnamed;

/** What ApkReader found written into an APK: the channel value. */
public class ApkInfo {
    public final String value;

    public ApkInfo(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
