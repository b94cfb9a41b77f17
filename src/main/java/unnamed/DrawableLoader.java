/*
 * Loads drawable resources, preferring AppCompatResources and falling back to ResourcesCompat.
 * Both getDrawable and getDrawableFor go through loadDrawable. The shared static flag useAppCompat
 * decides whether the AppCompat branch is tried at all.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    // 是否使用 AppCompatResources 加载
    public static volatile boolean useAppCompat = true;

    public static Drawable getAppCompatDrawable(Context context,
                                                @DrawableRes int resId, @Nullable Resources.Theme theme) {
        if (theme != null) {
            // Wrapping is how the theme is applied, because AppCompatResources.getDrawable takes
            // no theme argument.
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, resId);
    }
    /**
     * handler is used only to compare package names when AppCompat throws IllegalStateException.
     * After a NotFoundException, a missing AppCompat class, or when useAppCompat is false, control
     * reaches ResourcesCompat with the given theme or else the context's own theme.
     */
    public static Drawable loadDrawable(Context handler, Context context,
                                        @DrawableRes int resId, @Nullable Resources.Theme theme) {
        try {
            if (useAppCompat) {
                return getAppCompatDrawable(context, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // appcompat 不可用，之后不再尝试
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // 同一包名时直接抛出，否则退回 ContextCompat
            if (handler.getPackageName().equals(context.getPackageName())) {
                throw e;
            }
            // ContextCompat takes no theme, so the context's theme applies here even when one was
            // passed.
            return ContextCompat.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {
            //继续查找
        }
        return getCompatDrawable(context, resId,
            theme == null ? context.getTheme() : theme
        );
    }

    /**
     * handler and context are the same object, so the package names always match and an
     * IllegalStateException is rethrown.
     */
    public static Drawable getDrawable(Context context,
                                       @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return loadDrawable(context, context, resId, theme);
    }

    public static Drawable getCompatDrawable(Context context,
                                             @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    /**
     * No theme is passed, so the ResourcesCompat fallback uses context.getTheme().
     */
    public static Drawable getDrawableFor(Context handler, Context context,
                                          @DrawableRes int resId) {
        return loadDrawable(handler, context, resId, null);
    }
}
