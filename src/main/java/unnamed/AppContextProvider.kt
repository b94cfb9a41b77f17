package unnamed

import android.content.Context

/** Holds pop-ups back until the app's start has run its init (SplashLauncher calls init on a worker). */
object AppContextProvider {
    @Volatile
    private var ready = false

    @JvmStatic
    fun init() {
        ready = true
    }

    @JvmStatic
    fun isBlocked(context: Context?): Boolean = context == null || !ready
}
