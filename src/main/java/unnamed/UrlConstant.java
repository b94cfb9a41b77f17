package unnamed;

/**
 * The API hosts of the Volley helpers (BaseVolleyHelper): the main, secondary and backup hosts are all the app's
 * server, which the setting xm.server names (AppServiceProvider.getServer()).
 */
public class UrlConstant {
    public static String getBaseUrl() {
        return AppServiceProvider.getServer();
    }

    public static String getSecondaryBaseUrl() {
        return AppServiceProvider.getServer();
    }

    public static String getBackupBaseUrl() {
        return AppServiceProvider.getServer();
    }

    /** Joins host, service path and request path with single slashes; empty parts are left out. */
    public static String joinClientUrl(String host, String servicePath, String path) {
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        for (String part : new String[]{servicePath, path}) {
            if (part == null || part.isEmpty()) continue;
            boolean slashEnd = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            boolean slashStart = part.startsWith("/");
            if (slashEnd && slashStart) {
                url.append(part.substring(1));
            } else if (!slashEnd && !slashStart && url.length() > 0) {
                url.append('/').append(part);
            } else {
                url.append(part);
            }
        }
        return url.toString();
    }
}
