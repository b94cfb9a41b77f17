package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A permission request: the permissions, who hears the answer, the guide's tips, and how long a denial holds. */
public class PermissionRequestBuilder {
    public final List<String> permissions;
    public final PermissionCallback callback;
    public final String guideTips;
    /** A permission denied less than this long ago (ms) is not asked again; 0 asks always. */
    public long deniedInterval;

    public PermissionRequestBuilder(List<String> permissions, PermissionCallback callback, String guideTips) {
        this.permissions = permissions;
        this.callback = callback;
        this.guideTips = guideTips;
    }

    /** An empty request, its permissions given next (PermissionManager.newBuilder). */
    public PermissionRequestBuilder() {
        this(new ArrayList<>(), null, null);
    }

    public PermissionRequestBuilder permissions(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }
}
