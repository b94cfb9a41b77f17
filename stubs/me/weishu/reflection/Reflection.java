package me.weishu.reflection;

import android.content.Context;

/**
 * Stands in for FreeReflection (me.weishu:free_reflection, not on Maven Central), which lifts Android's limits on
 * reflection into hidden APIs. The JVM that runs the app here has no such limits: there is nothing to lift.
 */
public class Reflection {
    public static int unseal(Context context) {
        return 0;
    }
}
