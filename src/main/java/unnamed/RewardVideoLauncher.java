package unnamed;

import android.content.Context;
import android.content.Intent;

/** Brings the app back to the front after a reward video (reached only when AppStartup.isEnabled()). */
public class RewardVideoLauncher {
    public final Context context;

    public RewardVideoLauncher(Context context) {
        this.context = context;
    }

    public void launch(boolean a, Object b, boolean c, boolean force, boolean e, boolean newTask, Object g, Object h) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return;
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (force) context.startActivity(intent);
    }
}
