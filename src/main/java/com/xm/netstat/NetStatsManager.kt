/*
 * Serves traffic figures from two sources. Current speed comes from TrafficStats' device-wide byte
 * counters, sampled on each getCurrentSpeed call and kept in three shared fields. Mobile totals,
 * per-app totals and one-day totals come from NetworkStatsManager summaries, and these need the
 * usage-access permission that hasUsagePermission checks and requestUsagePermission sends the user
 * to grant.
 */
package com.xm.netstat

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import com.xm.netstat.bean.AppTrafficInfo
import java.util.Calendar
import unnamed.DailyTrafficInfo
import unnamed.NetSpeed
import unnamed.TrafficStatsProvider

/**
 * Traffic and usage figures as Android reports them: mobile traffic from NetworkStatsManager (it needs the
 * usage-access permission), the current speed from TrafficStats.
 */
object NetStatsManager : TrafficStatsProvider {

    /**
     * -1 marks that no sample has been taken yet, so the first getCurrentSpeed call reports zero.
     */
    private var lastRx = -1L
    private var lastTx = -1L
    private var lastTime = 0L

    /**
     * True only when the app-op mode is MODE_ALLOWED; a default or ignored mode counts as not
     * granted.
     */
    fun hasUsagePermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    /** Opens the system page where the user grants usage access. */
    fun requestUsagePermission() {
        Utils.getApp().startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Bytes per second received and sent since the previous call (0 on the first). */
    @Synchronized
    fun getCurrentSpeed(): NetSpeed {
        val rx = TrafficStats.getTotalRxBytes()
        val tx = TrafficStats.getTotalTxBytes()
        val now = SystemClock.elapsedRealtime()
        // The now <= lastTime guard keeps the division below from using a zero or negative
        // interval.
        val speed = if (lastRx < 0 || now <= lastTime) {
            NetSpeed(0, 0)
        } else {
            // Bytes are scaled to bytes per second over the elapsed milliseconds. For example,
            // 500000 bytes received over 2000 ms gives 500000 * 1000 / 2000 = 250000 B/s.
            NetSpeed((rx - lastRx) * 1000 / (now - lastTime), (tx - lastTx) * 1000 / (now - lastTime))
        }
        lastRx = rx
        lastTx = tx
        lastTime = now
        return speed
    }

    fun queryMobileTraffic(context: Context, startTime: Long, endTime: Long): Long =
        getTotalTraffic(context, startTime, endTime)

    override fun getTotalTraffic(context: Context, startTime: Long, endTime: Long): Long {
        // Mobile traffic for the whole device, for any subscriber (null), between the two
        // epoch-millisecond bounds; the result is received plus sent bytes.
        val bucket = statsManager(context).querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, null, startTime, endTime)
        return bucket.rxBytes + bucket.txBytes
    }

    override fun queryAppTraffic(context: Context, startTime: Long, endTime: Long): List<AppTrafficInfo> {
        // Maps each uid to a two-element array holding [received, sent] bytes, summed over all of
        // that uid's buckets.
        val byUid = HashMap<Int, LongArray>()
        val stats = statsManager(context).querySummary(ConnectivityManager.TYPE_MOBILE, null, startTime, endTime)
        val bucket = NetworkStats.Bucket()
        while (stats.getNextBucket(bucket)) {
            val sum = byUid.getOrPut(bucket.uid) { LongArray(2) }
            sum[0] += bucket.rxBytes
            sum[1] += bucket.txBytes
        }
        stats.close()
        val pm = context.packageManager
        // A uid shared by several packages is credited only to its first package, and a uid with
        // no package, such as a system uid, yields no entry. The list is ordered by total bytes,
        // largest first.
        return byUid.flatMap { (uid, sum) ->
            (pm.getPackagesForUid(uid) ?: emptyArray()).take(1).map { pkg ->
                val name = try {
                    pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
                } catch (e: Exception) {
                    // If the label cannot be read, the package name stands in as the app name.
                    pkg
                }
                AppTrafficInfo(pkg, name, sum[0], sum[1])
            }
        }.sortedByDescending { it.rxBytes + it.txBytes }
    }

    override fun queryDailyTraffic(context: Context, calendar: Calendar): DailyTrafficInfo {
        // Works on a clone so that the caller's Calendar is not moved to midnight.
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        val start = day.timeInMillis
        // Adding one day to midnight gives the next midnight, rolling over month and year ends, so
        // the range covers exactly one calendar day.
        day.add(Calendar.DAY_OF_MONTH, 1)
        return DailyTrafficInfo(start, getTotalTraffic(context, start, day.timeInMillis))
    }

    private fun statsManager(context: Context) =
        context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
}
