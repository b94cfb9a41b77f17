package com.xm.wifi;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * ARouter finds the route tables of its annotation processor by scanning the APK's dex files, which a JVM has
 * none of. This hands their class names to LogisticsCenter.register, as ARouter's register plugin does at
 * build time: module "arouterapi" is ARouter's own, "app" this project's (AROUTER_MODULE_NAME in pom.xml).
 * A new @Route or @Autowired class needs nothing here: the processor puts it in module app's tables.
 */
final class RouteTables {
    private static final String[] TABLES = {"Root", "Providers", "Interceptors"};

    private RouteTables() {
    }

    static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : new String[] {"arouterapi", "app"}) {
                for (String table : TABLES) {
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$" + module;
                    try {
                        Class.forName(name);
                    } catch (ClassNotFoundException e) {
                        continue; // a module has no table of a kind it declares none of (interceptors)
                    }
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
