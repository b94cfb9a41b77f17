package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The app's repeating tasks by name (TrackingScheduler); they tick on the main thread. */
public class TaskRegistry {
    public static TaskRegistry instance;
    public final Context context;
    public final Map<String, RepeatTask> tasks = new HashMap<>();

    public TaskRegistry(Context context) {
        this.context = context;
    }

    public static synchronized TaskRegistry getInstance(Context context) {
        if (instance == null) instance = new TaskRegistry(context.getApplicationContext());
        return instance;
    }

    public synchronized RepeatTask create(String name) {
        RepeatTask task = tasks.get(name);
        if (task == null) {
            task = new RepeatTask(context.getMainLooper());
            tasks.put(name, task);
        }
        return task;
    }
}
