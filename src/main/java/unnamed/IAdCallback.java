package unnamed;

/** The ad callback type that BaseAdCallback implements. */
public interface IAdCallback {
}
