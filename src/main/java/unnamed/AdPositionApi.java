package unnamed;

import android.content.Context;

/** The preset position configs (AdPositionManager2): whether a position may show, and its preset config. */
public interface AdPositionApi {
    void init(Context context);

    boolean isAllowed(String positionName);

    AdConfigResult getAdConfig(String positionName, boolean isFirstTab);

    void markShown(String positionName, int checkType);

    AdConfigResult loadAdConfig(String positionName, int loadType);
}
