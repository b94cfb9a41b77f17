package com.calvevan.major.module.notify

/**
 * One entry of the server's push list: the pop-up's id, type, time window (startTime..endTime, hours:minutes),
 * its daily show counts (unlocked and on the lock screen), lock-screen tries, and the page and image it shows.
 */
class PushBean {
    var id: String = ""
    var type: String? = null
    var startTime: String = ""
    var endTime: String = ""
    var showTimes: Int = 0
    var lscShowTimes: Int = 0
    var lscTryTimes: Int = 5
    var jumpConfig: String? = null
    var imageUrl: String? = null
}
