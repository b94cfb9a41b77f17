package unnamed;

/** Something that holds work for a screen and is let go with it. */
public interface LifecycleAware {
    default void destroy() {
    }
}
