package unnamed

/** A task of the app's start (AppLifecycleTask): init at start, told of show and launch, skipped once disabled. */
interface AppTask {
    val isDisabled: Boolean

    fun init()

    fun onShow()

    fun onLaunch()
}
