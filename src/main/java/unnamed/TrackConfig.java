package unnamed;

/** The tracking settings of one event type, made by WindowStateHolder.create. */
public class TrackConfig {
    public final String typeKey;

    public TrackConfig(String typeKey) {
        this.typeKey = typeKey;
    }
}
