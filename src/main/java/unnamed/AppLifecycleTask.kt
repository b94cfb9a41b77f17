/*
 * Implements AppTask by registering activity lifecycle callbacks once, and only when the
 * application's package name equals AppInfo.getPackageName(). The activity-created callback clears
 * the enabled flag when the launching intent's action equals the string returned by
 * StringDecryptor.decrypt, after which isDisabled reports true. Nothing is registered until init
 * is called, and enabled is never set back to true.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

class AppLifecycleTask(@JvmField val application: Application) : AppTask {

    /**
     * Starts true. Only onActivityCreated changes it, and only to false, so disabling lasts for
     * the life of this instance.
     */
    private var enabled = true

    /**
     * Guards init so the callbacks are registered at most once per instance, however often init is
     * called.
     */
    private var initialized = false

    override val isDisabled: Boolean
        get() {
            // Inverts enabled, so the task reads as disabled only after a matching intent action
            // has been seen.
            val disabled = !enabled
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return disabled
        }

    /**
     * 获取APP生命周期
     */
    override fun init() {
        if (!initialized) {
            initialized = true
            registerLifecycleCallbacks(application)
        }
    }

    override fun onShow() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onLaunch() {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * This is public, so calling it directly bypasses the initialized guard and can register a
     * second callback object. A mismatched package name registers nothing at all.
     */
    fun registerLifecycleCallbacks(application: Application) {
        if (application.packageName == AppInfo.getPackageName()) {
            application.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {
                override fun onActivityPaused(activity: Activity) {
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // activity.intent may be null, hence the null check. A non-null intent whose
                    // action differs leaves the flag unchanged.
                    val intent = activity.intent
                    if (intent != null && StringDecryptor.decrypt("") == intent.action) {
                        enabled = false
                    }
                    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }
            })
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
