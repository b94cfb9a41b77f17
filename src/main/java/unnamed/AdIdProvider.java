package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The device id that the maker's other apps share through their content providers, asked for by product id
 * (DeviceInfo2.getAdIdentifier in debug runs). Each query answers "" when no such provider is installed.
 */
public class AdIdProvider {
    public static String queryFirst(Context context, String prdId) {
        return query(context, StringDecoder.decode(""), prdId);
    }

    public static String querySecond(Context context, String prdId) {
        return query(context, StringDecoder.decode(""), prdId);
    }

    public static String queryThird(Context context, String prdId) {
        return query(context, StringDecoder.decode(""), prdId);
    }

    static String query(Context context, String authority, String prdId) {
        if (authority.isEmpty() || prdId == null) {
            return "";
        }
        Uri uri = Uri.parse("content://" + authority + "/" + prdId);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
