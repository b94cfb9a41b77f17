package unnamed

import android.content.Context
import androidx.annotation.WorkerThread
import com.xm.netstat.bean.AppTrafficInfo
import java.util.Calendar

/**
 * 流量统计提供者接口，定义流量统计的基本操作
 * 使用@WorkerThread注解标记需要在后台线程执行的方法
 */
interface TrafficStatsProvider {
    /**
     * 查询应用程序的流量统计信息
     */
    @WorkerThread
    fun queryAppTraffic(context: Context, startTime: Long, endTime: Long): List<AppTrafficInfo>

    /**
     * 获取设备总流量
     */
    @WorkerThread
    fun getTotalTraffic(context: Context, startTime: Long, endTime: Long): Long

    /**
     * 查询每日流量统计信息
     */
    @WorkerThread
    fun queryDailyTraffic(context: Context, calendar: java.util.Calendar): DailyTrafficInfo
}
