package unnamed;

/** The material of an ad item (RecordHolder's badge, an item's settings): what MeteorTrack reports and IntentLauncher2 opens. */
public class AdMaterialInfo {
    public String id;
    public String name;
    public String type;
    public String style;
    public int count;
    public String path;
    public String packageName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStyle() {
        return style;
    }

    public int getCount() {
        return count;
    }

    public String getPath() {
        return path;
    }

    public String getPackageName() {
        return packageName;
    }
}
