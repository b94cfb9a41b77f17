package unnamed;

/** Something that holds a view and lets go of it when the page goes away. */
public interface LifecycleAware {
    void destroy();
}
