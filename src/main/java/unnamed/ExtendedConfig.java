package unnamed;

/** What the agreement step hands on: the channel text, the start flag and the override the start check keeps. */
public class ExtendedConfig {
    public String text;
    public boolean flag;
    public boolean overrideValue;
}
