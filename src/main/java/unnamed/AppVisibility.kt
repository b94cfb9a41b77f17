package unnamed

/** Whether one of the app's activities is started (ActivityLifecycleManager keeps it). */
object AppVisibility {
    @Volatile
    private var visible = false

    @JvmStatic
    fun setVisible(value: Boolean) {
        visible = value
    }

    @JvmStatic
    fun isVisible(): Boolean = visible
}
