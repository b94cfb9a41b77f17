/*
 * Adjusts an activity's status bar colour, icon style and translucency by API level, and reads the
 * status bar height through a reflected dimension resource id. readStatusBarHeight caches its
 * pixel result in the public statusBarHeight field, which getStatusBarHeight converts to dp and
 * getStatusBarHeightSafe returns as pixels.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class StatusBarUtil {

    /**
     * 动态设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // From Lollipop the window lays out behind the bar with the light-status-bar flag and the
        // given colour. On KitKat only translucency is enabled and color is ignored, and older
        // versions change nothing.
        int sysVer = Build.VERSION.SDK_INT;
        if (sysVer >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else if (sysVer >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Android get system inset, return dp value
     *
     * @return dp value
     */
    public static int getStatusBarHeight(Resources res) {
        // The int cast truncates the dp value, so 24.75 dp becomes 24.
        return (int) DisplayUtils.pxToDp(readStatusBarHeight(res));
    }

    public static int readStatusBarHeight(Resources res) {
        // The lookup repeats until a positive height is cached, so a failed or null-resources call
        // returns 0 and the next call tries again.
        if (statusBarHeight <= 0) {
            if (res != null) {
                try {
                    // 反射获取尺寸资源 id，结果缓存于 statusBarHeight
                    Class<?> dimenClass = Class.forName(StringDecoder.decrypt(""));
                    // The field is read from a new instance of the reflected class, and its value
                    // is parsed from its string form into the resource id.
                    Object dimenObject = dimenClass.newInstance();
                    Field field = dimenClass.getField(StringDecoder.decrypt(""));
                    int resourceId = Integer.parseInt(field.get(dimenObject).toString());
                    statusBarHeight = res.getDimensionPixelSize(resourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return statusBarHeight;
    }

    public static int statusBarHeight = 0;

    /**
     * 设置状态栏为透明，并根据参数切换状态栏文字颜色
     */
    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        int sysVer = Build.VERSION.SDK_INT;
        // Both branches make the bar transparent and draw behind it. dark true leaves out
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, while false adds it and, when DeviceUtils reports ROM
        // type 5, also calls StatusBarUtils.setLightStatusBar.
        if (sysVer >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (dark) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (DeviceUtils.getRomType() == 5) {
                    StatusBarUtils.setLightStatusBar(activity, true);
                }
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (sysVer >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static int getStatusBarHeightSafe(Resources resources) {
        // Unlike getStatusBarHeight this returns pixels, and it returns 0 below KitKat without
        // touching the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return StatusBarUtil.readStatusBarHeight(resources);
        }
        return 0;
    }
}
