package unnamed;

/** What an AdCallback makes of an event (process). */
public class AdResult2 {
}
