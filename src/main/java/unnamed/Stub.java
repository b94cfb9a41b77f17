package unnamed;

/**
 * Simple class that performs nothing.
 * */
public final class Stub implements AdAdapter {

}
