package unnamed;

/** The empty marker type that EmptyMarker (and its copies EmptyDefaults, EmptyImplementation, NoOpCrashListener) implements. */
public interface Marker {
}
