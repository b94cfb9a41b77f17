package unnamed;

/** The debug switch under another name (see DebugFlags). */
public final class DataFlag extends DebugFlags {}
