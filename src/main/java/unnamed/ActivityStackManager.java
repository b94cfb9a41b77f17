/*
 * Keeps one shared stack of activities, pushed and removed by callers, so the screen URL or title
 * of the activity just below the top can be read. Both lookups return an empty string when fewer
 * than two activities are held or that activity lacks the needed type.
 */
package unnamed;

import android.app.Activity;

import com.calvevan.major.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStackManager {
    public static ActivityStackManager instance = new ActivityStackManager();
    public Stack<Activity> activities = new Stack<Activity>();

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activity == null){
            return;
        }
        if (activities==null){
            activities = new Stack<>();
        }
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null&&activities!=null) {
            // Stack.remove(Object) drops the first matching entry wherever it sits, not only the
            // top, so activities that finish out of order are still taken out.
            activities.remove(activity);
        }
    }

    public String getPreviousScreenUrl() {
        if (activities != null && !activities.empty() && activities.size() > 1) {
            // With three activities at indices 0, 1 and 2, size() - 2 is 1, the entry pushed just
            // before the top one.
            Activity activity = activities.get(activities.size() - 2);
            if (activity instanceof ScreenAutoTracker) {
                ScreenAutoTracker tracker = (ScreenAutoTracker) activity;
                return tracker.getScreenUrl();
            }
        }
        return "";
    }

    public String getPreviousTitle() {
        if (activities != null && !activities.empty() && activities.size() > 1) {
            Activity activity = activities.get(activities.size() - 2);
            if (activity instanceof BaseActivity){
                if (activity.getTitle()!=null){
                    return (String) activity.getTitle();
                }
            }
        }
        return "";
    }
}
