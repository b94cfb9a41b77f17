package unnamed;

/** The marker type that DefaultHolder's single instance stands for. */
public interface Sentinel {
}
