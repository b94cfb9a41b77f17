package unnamed;

//无任何做法的空架式
public final class NoOpCrashListener implements Marker {
}
