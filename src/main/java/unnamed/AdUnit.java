package unnamed;

/** Told the device-ID (CDID) result of the start: whether an id came, and the id kept. */
public interface AdUnit {
    void report(boolean valid, Object cdid);
}
