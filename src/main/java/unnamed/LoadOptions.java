package unnamed;

/** The options a Starter.LoaderBuilder loads with. */
public class LoadOptions {
}
