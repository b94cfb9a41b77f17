package unnamed;

/** A user action the app logs (AppInitHelper.getLogger()). */
public class BaseAction {
    public final long time = System.currentTimeMillis();
}
