/*
 * Turns a JSON message from a web page into native work. It reads an action string and an optional
 * data object, then compares the action against decoded names in one if/else chain, so only the
 * first equal branch runs. Branches start the web activity with an Intent built from data,
 * navigate through ARouter, post events on MessageBus, keep a running counter in PrefsStore2 that
 * a later branch reads back, drive MediaPlayerCache or ShakeDetector, or answer through
 * JsCallbackHelper or AppInitHelper.showNotification. Any exception from any branch is caught and
 * printed inside dispatch, so callers never see a failure, and a failing branch simply stops
 * partway.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.business.web.fake.FakeCommonWebActivity;
import com.cyridor.yun.common.base.common.ad.XYAdPath;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息分发器
 * 根据消息中的 action 类型，分发到对应的处理逻辑
 */
public class JsBridgeDispatcher {

    public static final String TAG = StringDecoder.decode("");

    /**
     * Entry point for every bridge message; json must be non-null, since json.optString is called
     * before the try can help with anything other than an exception it throws. Nothing is
     * returned: results reach the page only through callbacks or notifications.
     */
    public static void dispatch(Context context, JSONObject json) {
        try {
            // optString returns an empty string when the field is missing, so a message without an
            // action ends at the check below without doing anything.
            String action = json.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return;
            }

            String actionMessage = StringDecoder.decode("") + action;
            // optJSONObject yields null when the field is absent or is not an object; branches
            // that read data without a null check throw NullPointerException and end in the outer
            // catch.
            JSONObject data = json.optJSONObject(StringDecoder.decode(""));

            // Checked before the main chain and returns right away, so no branch below can also
            // handle this action.
            if (action.equals(StringDecoder.decode(""))) {
                String route = data.optString(StringDecoder.decode(""), "");
                openRoute(context, route);
                return;
            }

            // Only this branch and a few others check data for null first; a message without data
            // here is ignored rather than thrown.
            if (action.equals(StringDecoder.decode(""))) {
                if (data != null) {
                    int id = data.optInt(StringDecoder.decode(""));
                    String type = data.optString(StringDecoder.decode(""));
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""), id);
                    intent.putExtra(StringDecoder.decode(""), type);
                    String url = data.optString(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), url);
                    // The optBoolean defaults differ per extra: missing fields become true for
                    // some keys and false for others, so the page only needs to send values that
                    // differ from these defaults.
                    intent.putExtra(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode(""), true));
                    intent.putExtra(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), data.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), data.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), data.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), data.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), data.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), data.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode(""), true));
                    intent.putExtra(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode(""), true));
                    String adId = data.optString(StringDecoder.decode(""));
                    String adType = data.optString(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), adId);
                    intent.putExtra(StringDecoder.decode(""), adType);
                    // The raw url and the url with ad parameters appended are stored under
                    // separate extras, so the activity can read either one.
                    String adUrl = AdUrlBuilder.appendAdParams(url, new XYAdPath(adId,adType));
                    intent.putExtra(StringDecoder.decode(""), adUrl);

                    // Required because context may not be an Activity (for example an application
                    // context); starting an activity from such a context without
                    // FLAG_ACTIVITY_NEW_TASK throws, which would land in the outer catch.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra(StringDecoder.decode(""),data.optBoolean(StringDecoder.decode("")));

                    // Runs after the explicit extras, and Intent extras keep the last value put
                    // for a key, so anything fillParams writes under a key used above replaces the
                    // earlier value; the url is then written once more through putString.
                    IntentParamFiller.fillParams(intent, data);
                    IntentParamFiller.putString(intent,StringDecoder.decode(""),url);

                    intent.setClass(context, FakeCommonWebActivity.class);
                    context.startActivity(intent);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                // Navigates with no extras, so data is not read and may be null.
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))){
                // optInt gives 0 when the field is missing.
                MessageBus.getDefault().post(new MessageEvent(data.optInt(StringDecoder.decode(""))));
            }  else if (action.equals(StringDecoder.decode(""))){
                if (data != null) {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), data.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), data.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), data.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), data.optInt(StringDecoder.decode("")))
                        .withBoolean(StringDecoder.decode(""), data.optBoolean(StringDecoder.decode("")))
                        .withString(StringDecoder.decode(""), data.optString(StringDecoder.decode("")))
                        .navigation();
                }
            }  else if (action.equals(StringDecoder.decode(""))){
                // Missing fields fall back to Integer.MAX_VALUE for the id and null for the url,
                // and both are passed on unchanged.
                int id = data.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
                String url = data.optString(StringDecoder.decode(""), null);
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), id)
                        .withString(StringDecoder.decode(""), url)
                        .navigation();
            }  else if (action.equals(StringDecoder.decode(""))) {
                // One-way switch: no branch in this dispatcher turns logging off again.
                LogConfig.setLogEnabled(true);
            } else if (action.equals(StringDecoder.decode("")) && data != null) {
                boolean enabled = data.optBoolean(StringDecoder.decode(""));
                ToggleEvent toggleEvent = new ToggleEvent();
                // The event carries the inverse of the flag; true becomes false, and a missing
                // field reads as false so the event carries true.
                toggleEvent.setEnabled(!enabled);
                MessageBus.getDefault().post(toggleEvent);
            } else if (action.equals(StringDecoder.decode(""))) {
                // 无需处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // Forwards the action name and the whole data object unchanged; data may be null
                // here.
                JsonMessageEvent jsonEvent = new JsonMessageEvent();
                jsonEvent.setType(action);
                jsonEvent.setData(data);
                MessageBus.getDefault().post(jsonEvent);
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing field becomes an empty string rather than null.
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), data.optString(StringDecoder.decode(""), ""))
                    .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // 无需处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // 无需处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // 无需处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // 无需处理
            } else if (action.equals(StringDecoder.decode(""))) {
                int count = data.optInt(StringDecoder.decode(""), 0);
                // Only positive counts are posted; zero, negatives and a missing field (default 0)
                // are dropped silently.
                if (count > 0) {
                    CountEvent countEvent = new CountEvent();
                    countEvent.setCount(count);
                    MessageBus.getDefault().post(countEvent);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                MessageBus.getDefault().post(new RefreshEvent(1));
            } else if (action.equals(StringDecoder.decode(""))) {
                String callbackId = data.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(callbackId)) {
                    String callbackData = data.optString(StringDecoder.decode(""));
                    // new JSONObject throws JSONException when the text is not a JSON object,
                    // including the empty string optString returns for a missing field; the outer
                    // catch then prints it and the callback is never invoked.
                    JsCallbackHelper.invoke(callbackId, new JSONObject(callbackData));
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                String callbackId = data.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(callbackId)) {
                    String callbackData = data.optString(StringDecoder.decode(""));
                    JSONObject obj = new JSONObject(callbackData);
                    // The timestamp is only rewritten when the field is present; otherwise the
                    // object is passed through as parsed.
                    if (obj.has(StringDecoder.decode(""))) {
                        long serverTimestamp = ServerTimeHelper.getServerTime();
                        // A server time of 0 writes 0 in place of a computed value.
                        if (serverTimestamp == 0) {
                            obj.put(StringDecoder.decode(""), 0L);
                        } else {
                            long timeDiff = obj.getLong(StringDecoder.decode(""));
                            // Absolute difference in whole seconds, truncated: timeDiff 12000 and
                            // server 5000 give |7000| / 1000 = 7, and 12500 against 5000 also
                            // gives 7; swapping the two values gives the same result.
                            long time = Math.abs(timeDiff - serverTimestamp) / 1000;
                            obj.put(StringDecoder.decode(""), time);
                        }
                    }
                    JsCallbackHelper.invoke(callbackId, obj);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                // Sets the flag to true only; this dispatcher never clears it.
                PermissionHelper2.setEnabled(true);
            } else if (action.equals(StringDecoder.decode(""))) {
                MessageBus.getDefault().post(new LoginEvent());
            } else if (action.equals(StringDecoder.decode(""))) {
                MessageBus.getDefault().post(new LogoutEvent());
            } else if (action.equals(StringDecoder.decode(""))) {
                // 无需处理
            } else if (action.equals(StringDecoder.decode(""))) {
                DialogHelper.show();
            } else if (action.equals(StringDecoder.decode(""))) {
                // 无需处理
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing id becomes 0; the int extra is always the fixed value 1.
                long albumId = data.optLong(StringDecoder.decode(""), 0);
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 1)
                        .withLong(StringDecoder.decode(""), albumId)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // getInt throws when the field is missing or not a number, so the stored total is
                // left unchanged; otherwise it is added to the stored total, for example a stored
                // 3 plus 2 saves 5.
                int pomodoro = data.getInt(StringDecoder.decode(""));
                int totalPomodoros = PrefsStore2.getInt(StringDecoder.decode(""), 0);
                totalPomodoros += pomodoro;
                PrefsStore2.putInt(StringDecoder.decode(""), totalPomodoros);
                String message = StringDecoder.decode("") + pomodoro;
            } else if (action.equals(StringDecoder.decode(""))) {
                // Reads back the total kept by the branch above, 0 if it was never stored, and
                // sends it as a JSON string.
                int totalPomodoros = PrefsStore2.getInt(StringDecoder.decode(""), 0);
                JSONObject response = new JSONObject();
                response.put(StringDecoder.decode(""), totalPomodoros);
                AppInitHelper.showNotification(StringDecoder.decode(""), response.toString());
                String message = StringDecoder.decode("") + totalPomodoros;
            } else if (action.equals(StringDecoder.decode(""))) {
                // Both fields are required: getString and getBoolean throw on a missing field, so
                // nothing plays.
                String file = data.getString(StringDecoder.decode(""));
                boolean defaultId = data.getBoolean(StringDecoder.decode(""));
                MediaPlayerCache.playOnce(file, defaultId);
            } else if (action.equals(StringDecoder.decode(""))) {
                String url = data.getString(StringDecoder.decode(""));
                boolean loop = false;
                // The loop flag is optional and defaults to false, which chooses the plain play
                // call.
                if (data.has(StringDecoder.decode(""))) {
                    loop = data.getBoolean(StringDecoder.decode(""));
                }
                if (loop) {
                    MediaPlayerCache.playLooped(url, true);
                } else {
                    MediaPlayerCache.play(url);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                String id = data.getString(StringDecoder.decode(""));
                // getString throws on a missing id, so stop2 is not reached.
                MediaPlayerCache.stop2(id);
            } else if (action.equals(StringDecoder.decode(""))) {
                String id = data.getString(StringDecoder.decode(""));
                MediaPlayerCache.pause2(id);
            } else if (action.equals(StringDecoder.decode(""))) {
                // Navigates with the fixed int 23 as its only extra; data is not read.
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withInt(StringDecoder.decode(""), 23)
                    .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing flag reads as false, so the call turns listening off.
                boolean enabled = data.optBoolean(StringDecoder.decode(""), false);
                ShakeDetector.setListening(enabled);
            } else if (action.equals(StringDecoder.decode(""))) {
                int threshold = data.optInt(StringDecoder.decode(""), 0);
                // A missing threshold is passed as 0 without any range check.
                ShakeDetector.setThreshold(threshold);
            } else if (action.equals(StringDecoder.decode(""))) {
                JSONObject response = new JSONObject();
                // Both values are read at the moment of the call and sent together as one
                // serialized JSON object.
                response.put(StringDecoder.decode(""), SessionStore.getUserId());
                response.put(StringDecoder.decode(""), SessionStore.getToken());
                AppInitHelper.showNotification(StringDecoder.decode(""), response.toString());
            } else if (action.equals(StringDecoder.decode(""))) {
                String url = data.getString(StringDecoder.decode(""));
                // Only the url is required; title and image fall back to empty strings when
                // absent.
                String title = data.has(StringDecoder.decode("")) ? data.getString(StringDecoder.decode("")) : "";
                String img = data.has(StringDecoder.decode("")) ? data.getString(StringDecoder.decode("")) : "";
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), url)
                    .withString(StringDecoder.decode(""), title)
                    .withString(StringDecoder.decode(""), img)
                    .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // The outcome arrives through the callback instead of a return value: success
                // forwards the result JSON as text, failure builds a small object holding the
                // message.
                CallbackRunner.run(new CallbackRunner.Callback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        AppInitHelper.showNotification(StringDecoder.decode(""), result.toString());
                    }

                    @Override
                    public void onFail(String msg) {
                        JSONObject response = new JSONObject();
                        // JSONException is checked and onFail cannot declare it, so it must be
                        // caught here; the outer try does not cover code run inside the callback.
                        try {
                            response.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            response.put(StringDecoder.decode(""), msg);
                            AppInitHelper.showNotification(StringDecoder.decode(""), response.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (action.equals(StringDecoder.decode(""))) {
                Context appContext = CommonApp.getInstance().getApplication();
                // Throws NullPointerException when the application is not set, which ends in the
                // outer catch with no reply sent.
                Objects.requireNonNull(appContext);
                // The boolean only chooses which fixed value goes into the reply; both outcomes
                // send a notification.
                boolean installed = AppStateChecker.check(appContext);
                JSONObject response = new JSONObject();
                try {
                    if (installed) {
                        response.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        response.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    AppInitHelper.showNotification(StringDecoder.decode(""), response.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                MessageBus.getDefault().post(new EmptyPlaceholder());
            }
        } catch (Exception e) {
            // Catches every exception raised by any branch, such as NullPointerException on
            // missing data or JSONException on required fields, and only prints it.
            e.printStackTrace();
            String errorMsg = StringDecoder.decode("") + e.toString();
        }
    }

    /**
     * Sends a single string extra to a fixed route; no context argument is passed to navigation.
     */
    public static void openRoute(Context context, String route) {
        // A null or empty route is normalized to an empty string, so withString never receives
        // null.
        if (TextUtils.isEmpty(route)) {
            route = "";
        }
        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), route).navigation();
    }
}
