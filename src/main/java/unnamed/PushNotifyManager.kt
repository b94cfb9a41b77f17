package unnamed

import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.module.notify.NotifyTopPushActivity
import com.calvevan.major.module.notify.PushBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 推送弹窗调度：
 *  - 拉取并缓存推送列表
 *  - 计时器轮询是否应弹
 *  - 按时间段、展示次数和锁屏冷却规则弹出通知页面
 */
object PushNotifyManager {

    @JvmField
    val LAST_SHOW_TIME_KEY: String =StringDecoder.decode("")
    @JvmField
    val SHOW_TIMES_TODAY_KEY: String =StringDecoder.decode("")
    @JvmField
    var enabled = true

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        StringDecoder.decode("")
        StringDecoder.decode("") + enabled
        PushNotifyManager.enabled = enabled

    }
    /** 轮询计时器订阅 */
    @JvmField
    var timerSubscription: Disposable? = null
    /** 当前待展示的 PushBean */
    @JvmField
    var currentPush: PushBean? = null
    /** 当前图片缓存 */
    @JvmField
    var pendingImage: ByteArray? = null

    /** 停止计时器 */
    fun cancelTimer() {
        timerSubscription?.dispose()
        timerSubscription = null
    }
    /** 每 20 秒轮询一次是否应弹 */
    fun startTimer() {
        cancelTimer()
        StringDecoder.decode("")
        StringDecoder.decode("")
        timerSubscription = Observable.interval(20L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTick(it) }

    }
    /** 周期性 tick */
    private fun onTick(tick: Long) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        tryShow()
    }

    fun tryShow() {
        val highChannel = SettingsStore.getBoolValue()
        if (!highChannel && !TextUtils.isEmpty(SettingsStore.getCachedString())) {
            loadAndShow()
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("")
        }
    }
    /**
     * 拉取推送列表并缓存
     */
    fun requestPushList() {
        ModuleInitializer.request<ArrayList<PushBean>>(
            DeviceParamBuilder.withNetworkPrefix(StringDecoder.decode(""))
        ).enqueue(object : IResponse<ArrayList<PushBean>> {
            override fun onFailure(code: String?, msg: String) {
                StringDecoder.decode("")
                (StringDecoder.decode("") + code + StringDecoder.decode("") + msg)

            }

            override fun onSuccess(data: ArrayList<PushBean>) {
                if (PushListValidator.isValid(data)) {
                    PrefsStore2.putString(StringDecoder.decode(""), JSON.toJSONString(data))
                } else {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }
            }
        })
    }
    /**
     * 距上次拉取超过 15 分钟则重新拉取推送列表
     */
    fun refreshIfStale() {
        if (System.currentTimeMillis() - PrefsStore2.getSavedTime(StringDecoder.decode("")) >= 15 * 60 * 1000L) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            PrefsStore2.putLong(StringDecoder.decode(""), System.currentTimeMillis())
            requestPushList()
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("")
        }
    }

    /** 读取缓存的推送列表，并根据时间限制和显示限制规则展示 */
    fun loadAndShow() {
        if (AppContextProvider.isBlocked(Utils.getApp())) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        if (!AppVisibility.isVisible()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }

        val pushListJson = PrefsStore2.getString(StringDecoder.decode(""))

        if (TextUtils.isEmpty(pushListJson)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }

        val array = JSON.parseArray(pushListJson, PushBean::class.java)
            ?: throw java.lang.NullPointerException(StringDecoder.decode(""))
        val list = array as ArrayList<PushBean>
        if (!selectValidPush(list)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        if (!isWithinShowLimit()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        if (!canShowNow()) {
            StringDecoder.decode("")
            (StringDecoder.decode("") + (currentPush?.lscTryTimes ?: 5) + StringDecoder.decode(""))

            return
        }
        StringDecoder.decode("")
        StringDecoder.decode("")

        launchPushActivity()
    }
    /** 检查今日是否已达到最大展示次数 */
    fun isWithinShowLimit(): Boolean {
        val pushBean = currentPush ?: return false
        if (ScreenUtils.isScreenLock()) {
            val today = DateKeys.today()
            var countToday: Int = PrefsStore2.getInt(today + StringDecoder.decode("") + currentPush?.id, 0)
            var countMax: Int = currentPush?.lscShowTimes ?: 0
            StringDecoder.decode("")
            (StringDecoder.decode("") + currentPush?.id + StringDecoder.decode("") + countToday + StringDecoder.decode("") + countMax)
            return countToday < countMax
        } else {
            val today = DateKeys.today()
            var countToday: Int = PrefsStore2.getInt(today + currentPush?.id, 0)
            StringDecoder.decode("")
            (StringDecoder.decode("") + currentPush?.id + StringDecoder.decode("") + countToday + StringDecoder.decode("") + currentPush?.showTimes)
            var countMax: Int = currentPush?.showTimes!!
            return countToday < countMax
        }
    }
    /**
     * 锁屏场景 30 分钟冷却，每日尝试次数不超过 lscTryTimes
     */
    @Synchronized
    fun canShowNow(): Boolean {
        if (currentPush == null) {
            return false
        }
        val lastShowTime = PrefsStore2.getLong(LAST_SHOW_TIME_KEY, 0L)
        val showTimes = PrefsStore2.getInt(SHOW_TIMES_TODAY_KEY, 0)
        val interval = System.currentTimeMillis() - lastShowTime
        val maxShowTimes: Int = currentPush?.lscTryTimes ?: 5
        val calendar = Calendar.getInstance()
        val todayStart = CalendarUtils.startOfDay(calendar)
        var adjustedShow = showTimes

        if (lastShowTime < todayStart) {
            // 新的一天，重置 lsc 显示次数
            adjustedShow = 0
            PrefsStore2.putInt(SHOW_TIMES_TODAY_KEY, adjustedShow)
        }

        StringDecoder.decode("")
        (StringDecoder.decode("") + lastShowTime + StringDecoder.decode("") + adjustedShow + StringDecoder.decode("") + interval)

        // 如果距离上次展示时间小于 30 分钟，并且为锁屏场景，则不再尝试。
        if (interval < 30 * 60 * 1000L && ScreenUtils.isScreenLock()) {
            return false
        } else {
            // 准备尝试展示
            if (adjustedShow < maxShowTimes) {
                adjustedShow++
                PrefsStore2.putLong(LAST_SHOW_TIME_KEY, System.currentTimeMillis())
                PrefsStore2.putInt(SHOW_TIMES_TODAY_KEY, adjustedShow)
                return true
            }
        }
        return false
    }

    /** 启动通知页面 */
    fun launchPushActivity() {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringEventTracker.trackPairs(StringDecoder.decode(""), StringDecoder.decode(""), currentPush?.id.toString(), StringDecoder.decode(""), StringDecoder.decode(""))

        val intent = NotifyTopPushActivity.createIntent(Utils.getApp())?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(StringDecoder.decode(""), currentPush?.id.toString())
            putExtra(StringDecoder.decode(""), currentPush?.jumpConfig)
            putExtra(StringDecoder.decode(""), currentPush?.imageUrl)
        }

        pendingImage?.let { data ->
            intent?.putExtra(StringDecoder.decode(""), data)
        }
        if (intent != null) {
            ActivityLauncher.start(intent)
        }

    }
    /** 从列表中筛选有效的 PushBean（时间范围校验、类型判断） */
    fun selectValidPush(list: ArrayList<PushBean>): Boolean {
        for (push in list) {
            if (TextUtils.isEmpty(push.startTime) || TextUtils.isEmpty(push.endTime)) {
                continue
            }
            if (!push.startTime.contains(StringDecoder.decode("")) || !push.endTime.contains(StringDecoder.decode(""))) {
                continue
            }
            var startTime = push.startTime
            var endTime = push.endTime

            if (TextUtils.isEmpty(push.type) || push.type != StringDecoder.decode("")) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                continue
            }
            val start = startTime.trim()
            val end = endTime!!.trim()
            if (DateKeys.isInTimeRange(start, end)) {
                currentPush = push
                return true
            }
        }
        return false
    }

}
