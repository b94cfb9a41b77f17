package unnamed;

import java.util.List;

/** The answer to a permission request; the steps before it are told to the optional methods. */
public interface PermissionCallback {
    void onResult(boolean allGranted, List<String> granted, List<String> denied, List<String> alwaysDenied);

    default void onGranted(List<String> granted) {
    }

    default void onDenied(List<String> denied) {
    }

    default void onRequest(List<String> requesting) {
    }
}
