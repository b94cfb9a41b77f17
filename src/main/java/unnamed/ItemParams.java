/*
 * Plain data holder for one item: six public fields, each read back through its getter, with no
 * checks and Java's null or zero as defaults.
 */
package unnamed;

/** An item the own ad SDK reports to its server (RequestHelper.sendJsonRequest). */
public class ItemParams {
    public String id;
    public String name;
    public int type;
    public String value;
    public String category;
    public String extra;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getCategory() {
        return category;
    }

    public String getExtra() {
        return extra;
    }
}
