package unnamed

/** The outcome of an authorization for its caller: a code (0 success, below 0 failure) and a message. */
class Event(val code: Int, val msg: String)
