package unnamed;

public interface IntTripleCallback {

    /**
     * Called when values are dispatched.
     */
    void onValues(int w, int h, int i);
}
