package unnamed;

public interface MotionCallback extends BundleAdListener, AccuracyCallback {

}
