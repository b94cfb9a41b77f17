/*
 * Switches the status bar between light and dark content using members found by reflection. A
 * static block looks up Activity methods, a LayoutParams int field and a View int constant; each
 * failed lookup is logged and leaves null or 0. setLightStatusBar prefers the Activity method;
 * without it, the window path uses the decor view from API 23, or setPrivateFlag below that.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {
    public static Method extraFlagMethod;
    public static Method lightStatusBarMethod;
    public static Field flagsField;
    /**
     * Stays 0 if the lookup fails, which turns setViewLightFlag into a no-op.
     */
    public static int lightStatusBarFlag;

    static {
        try {
            extraFlagMethod = Activity.class.getMethod(StringDecoder.decrypt(""), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            lightStatusBarMethod = Activity.class.getMethod(StringDecoder.decrypt(""), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            flagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decrypt(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            lightStatusBarFlag = View.class.getField(StringDecoder.decrypt("")).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets or clears lightStatusBarFlag in the view's system UI visibility and writes back only on
     * change; with flag 0b1000 and visibility 0b0001, light gives 0b1001, while clearing leaves
     * 0b0001 and skips the write.
     */
    public static void setViewLightFlag(View view, boolean light){
        int original = view.getSystemUiVisibility();
        int flag = original;
        if(light){
            flag |= lightStatusBarFlag;
        }else{
            flag &= ~lightStatusBarFlag;
        }
        if (flag != original) {
            view.setSystemUiVisibility(flag);
        }
    }

    public static void setLightStatusBar(Activity activity, boolean light){
        setLightStatusBarWithFallback(activity, light, true);
    }

    /**
     * Uses the int field named privateFlagsName as a bit mask over a second declared int field and
     * returns true only when that field changed: flags 0b0100 with mask 0b0011 become 0b0111 when
     * light, while clearing changes nothing and returns false. Reflection failures are logged and
     * yield false.
     */
    public static boolean setPrivateFlag(WindowManager.LayoutParams attrs,
                                         String privateFlagsName, boolean bLight) {
        try {
            // getDeclaredField only sees fields declared on the runtime class itself, not
            // inherited ones.
            Field privateFlagsField = attrs.getClass().getDeclaredField(privateFlagsName);
            privateFlagsField.setAccessible(true);
            int privateFlags = privateFlagsField.getInt(attrs);

            Field flagsDeclaredField = attrs.getClass().getDeclaredField(StringDecoder.decrypt(""));
            flagsDeclaredField.setAccessible(true);
            int originalFlags = flagsDeclaredField.getInt(attrs);
            int flags = originalFlags;
            if (bLight) {
                flags |= privateFlags;
            } else {
                flags &= ~privateFlags;
            }
            if (flags != originalFlags) {
                flagsDeclaredField.setInt(attrs, flags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void setWindowLightStatusBar(Window window, boolean bLight) {
        if (Build.VERSION.SDK_INT < 23) {
            setPrivateFlag(window.getAttributes(), StringDecoder.decrypt(""), bLight);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                StatusBarUtils.setViewLightFlag(decorView, bLight);
                // Passing 0 resets the reflected LayoutParams field to 0 whenever it holds any
                // other value.
                setWindowFlag(window, 0);
            }
        }
    }

    /**
     * When the reflected Activity method exists it is used alone and fallback is ignored;
     * invocation errors are logged and swallowed. With no method and fallback false, nothing
     * changes.
     */
    public static void setLightStatusBarWithFallback(Activity activity, boolean bLight, boolean fallback) {
        if (lightStatusBarMethod != null) {
            try {
                lightStatusBarMethod.invoke(activity, bLight);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fallback) {
            StatusBarUtils.setWindowLightStatusBar(activity.getWindow(), bLight);
        }
    }

    /**
     * Does nothing if flagsField was not found; otherwise replaces the field's whole value with
     * flag and calls setAttributes only when the value differs.
     */
    public static void setWindowFlag(Window window, int flag) {
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (flagsField != null) {
            try {
                int bits = flagsField.getInt(winParams);
                if (bits != flag) {
                    flagsField.set(winParams, flag);
                    window.setAttributes(winParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
