package unnamed;

/** The parameters a Starter.Factory creates a Starter from. */
public class AdParams {
}
