package com.xm.module_fake.usage.bean

/** One app's foreground use in a time range: time, starts, their shares of the total (percent) and its icon (base64). */
data class AppUsageBean(
    val packageName: String,
    val name: String,
    val usageTime: Long,
    val startCount: Int,
    var usagePercent: Int,
    var countPercent: Int,
    val icon: String
)
