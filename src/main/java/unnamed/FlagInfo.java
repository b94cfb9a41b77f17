package unnamed;

/** The attribution flag that a config brings. */
public class FlagInfo {
    public boolean valid;
    public long version;
    public long attributionTime;
}
