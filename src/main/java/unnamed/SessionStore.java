/*
 * Keeps the sign-in session in a private SharedPreferences file through static methods, so save
 * writes the token, user id and mobile together and each getter reads one back, null when absent;
 * the lazily made instance holds only a status code in memory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The signed-in session (token, account, phone), kept in SharedPreferences. */
public class SessionStore {
    private static final String NAME = "account_session";
    private static SessionStore instance;
    private int statusCode;

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(String token, String account, String phone) {
        // The three keys go in one apply, so they change together and the write is asynchronous; a
        // null value removes its key.
        prefs().edit().putString("token", token).putString("userId", account).putString("mobile", phone).apply();
    }

    public static void saveMobile(String mobile) {
        prefs().edit().putString("mobile", mobile).apply();
    }

    public static String getMobile() {
        return prefs().getString("mobile", null);
    }

    public static String getUserId() {
        return prefs().getString("userId", null);
    }

    public static String getToken() {
        return prefs().getString("token", null);
    }

    /** The sign-in config's status code, as the login config last reported it. */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
