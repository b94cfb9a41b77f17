package com.xm.netstat.bean

/** One app's mobile traffic over a time range, in bytes. */
data class AppTrafficInfo(val packageName: String, val appName: String, val rxBytes: Long, val txBytes: Long)
