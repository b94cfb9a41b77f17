package unnamed;

/** Switches of the preset position configs: whether a preset ad may be shown once per install. */
public class ShowFlags {
    public static final boolean ENABLED = true;
}
