package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {
    public static final String checkOpMethodName = StringDecoder.decode("");
    public static final String opPostNotificationField = StringDecoder.decode("");

    /** Opens the notification settings when the app's notifications are off and the user is to be asked. */
    public static void setup(Context context, boolean askUser) {
        if (askUser && !areNotificationsEnabled2(context)) {
            openNotificationSettings(context);
        }
    }

    public static void openNotificationSettings(Context context) {
        long start = System.currentTimeMillis();

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (isSpecificModel()) {
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
            intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
            intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        }

        context.startActivity(intent);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716793233640L) { System.out.println(duration + ""); }

        long a = System.currentTimeMillis();
        if (a < (1024L * 1024L * 64L)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static boolean isSpecificModel() {
        long startTime = System.currentTimeMillis();
        boolean ret = StringDecoder.decode("").equals(Build.MODEL);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1716793233640L) { System.out.println(delta + ""); }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ret;
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        long startTime = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1716793233640L) { System.out.println(delta + ""); }
            if (Math.floorDiv(12, 10) < 0) { System.out.println("no, I am going to eat launch"); }
            return true;
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationField);
                int value = (int) opPostNotificationValue.get(Integer.class);

                boolean ret = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1716793233640L) { System.out.println(delta + ""); }

                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return ret;

            } catch (Exception e) {
                e.printStackTrace();

                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1716793233640L) { System.out.println(delta + ""); }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                return false;
            }
        } else {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            boolean ret = manager.areNotificationsEnabled();
            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1716793233640L) { System.out.println(delta + ""); }

            for (int i = 0; i < 10; i++) { }

            return ret;
        }
    }

}
