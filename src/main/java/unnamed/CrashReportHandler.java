/*
 * Reads a reporting switch from the app's default SharedPreferences and either configures
 * CrashHandler to upload reports or calls its restoreDefaultHandler. register creates a handler
 * and calls initPreferences. That method stores the context and preferences, subscribes the
 * handler to preference changes and acts on the current switch value. Later changes to that key
 * repeat the decision in onSharedPreferenceChanged. sendCrashReport opens a URL built around the
 * package name, then passes the report Uri, interaction mode and resource bundle to CrashHandler
 * before calling init and uploadPendingReports.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashReportHandler implements SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * All keys and URL parts are computed by StringDecryptor once, when the class loads.
   */
  public static final String LOG_TAG = StringDecryptor.decrypt("");

  public static final String KEY_ICON = StringDecryptor.decrypt("");

  public static final String KEY_TICKER = StringDecryptor.decrypt("");

  public static final String KEY_TITLE = StringDecryptor.decrypt("");

  public static final String KEY_TEXT = StringDecryptor.decrypt("");

  public static final String KEY_INFO_ICON = StringDecryptor.decrypt("");

  public static final String KEY_DIALOG_TITLE = StringDecryptor.decrypt("");

  public static final String KEY_DIALOG_TEXT = StringDecryptor.decrypt("");

  public static final String KEY_BOARD = StringDecryptor.decrypt("");

  public static final String KEY_BRAND = StringDecryptor.decrypt("");

  public static final String KEY_DEVICE = StringDecryptor.decrypt("");

  public static final String KEY_REPORT_ENABLED = StringDecryptor.decrypt("");

  /**
   * Both stay null until initPreferences runs, and sendCrashReport and onSharedPreferenceChanged
   * dereference them, so an instance must be set up through register or initPreferences first.
   */
  public Context context = null;

  public SharedPreferences preferences = null;

  /**
   * 注册。
   * @param context 上下文环境
   */
  public static void register(Context context) {
    // register keeps no reference of its own to the handler; it is held only as the listener
    // registered on the preferences.
    CrashReportHandler handler = new CrashReportHandler();
    handler.initPreferences(context);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Changes to any other key are ignored.
    if (KEY_REPORT_ENABLED.equals(key)) {
      // Stays false if getBoolean throws, for example when the stored value is not a boolean, so a
      // failed read takes the disable branch; a missing key reads as true.
      Boolean reportingEnabled = false;
      try {
        reportingEnabled = preferences.getBoolean(KEY_REPORT_ENABLED, true);
      } catch (Exception e) {
      }
      if (reportingEnabled) {
        sendCrashReport();
      } else {
        CrashHandler.getInstance().restoreDefaultHandler();
      }
    }
  }

  /**
   * Concatenates a fixed prefix, the result of getReportPrefix and a fixed suffix, in that order,
   * and parses the result as a Uri.
   */
  public Uri getCrashUri() {
    StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(""));
    builder.append(getReportPrefix());
    builder.append(StringDecryptor.decrypt(""));

    return Uri.parse(builder.toString());
  }

  /**
   * Maps each key to a resource id: system drawables for the two icons and this library's strings
   * for the notification and dialog texts.
   */
  public Bundle buildNotificationBundle() {
    Bundle bundle = new Bundle();

    bundle.putInt(KEY_ICON, android.R.drawable.stat_notify_error);
    bundle.putInt(KEY_TICKER, R.string.crash_notif_ticker_text);
    bundle.putInt(KEY_TITLE, R.string.crash_notif_title);
    bundle.putInt(KEY_TEXT, R.string.crash_notif_text);

    bundle.putInt(KEY_INFO_ICON, android.R.drawable.ic_dialog_info);
    bundle.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
    bundle.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);

    return bundle;
  }

  /**
   * The URL is opened first; the three setters then run before init, and uploadPendingReports runs
   * last, so the Uri, mode and extras are already in place for both calls.
   */
  public final void sendCrashReport() {
    final StringBuilder url = new StringBuilder(StringDecryptor.decrypt(""));
    url.append(context.getPackageName());
    url.append(StringDecryptor.decrypt(""));

    IntentLauncher.openUrl(LOG_TAG, url.toString());

    CrashHandler crashHandler = CrashHandler.getInstance();
    crashHandler.setReportUri(getCrashUri());
    crashHandler.setInteractionMode(getInteractionMode());
    crashHandler.setExtras(buildNotificationBundle());
    crashHandler.init(context.getApplicationContext());
    crashHandler.uploadPendingReports();
  }

  /**
   * Always NOTIFICATION, which pairs with the notification resources in buildNotificationBundle.
   */
  public ReportingInteractionMode getInteractionMode() {
    return ReportingInteractionMode.NOTIFICATION;
  }

  public String getReportPrefix() {
    return StringDecryptor.decrypt("");
  }

  /**
   * The listener is registered before the switch is read, so changes made from this point on are
   * handled too.
   */
  public final void initPreferences(Context context) {
    this.context = context;
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    this.preferences.registerOnSharedPreferenceChangeListener(this);
    Boolean reportingEnabled = false;
    try {
      reportingEnabled = preferences.getBoolean(KEY_REPORT_ENABLED, true);
    } catch (Exception e) {
    }
    if (reportingEnabled) {
      sendCrashReport();
    } else {
      // When reporting is off, only the URL is opened here; CrashHandler is not touched, unlike
      // the change path, which calls restoreDefaultHandler.
      final StringBuilder url = new StringBuilder(StringDecryptor.decrypt(""));
      url.append(context.getPackageName());
      url.append(StringDecryptor.decrypt(""));
      IntentLauncher.openUrl(LOG_TAG, url.toString());
    }
  }
}
