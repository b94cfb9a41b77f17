package unnamed;

/** What a ScaleHandler is handed. */
public class Payload {
}
