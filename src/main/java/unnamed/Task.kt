package unnamed

/** A timed task (DelayedTask): init, the time of its last run saved, its interval checked, told of a show. */
interface Task {
    fun init()

    fun saveTimestamp()

    fun isExpired(): Boolean

    fun onShow()
}
