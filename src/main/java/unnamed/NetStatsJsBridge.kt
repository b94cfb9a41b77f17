/*
 * Lets a WebView page call native Android features through @JavascriptInterface methods:
 * permission requests and checks, info and privacy pages, Wi-Fi and device details, per-app usage
 * and traffic figures, a network speed test, and saving images to DCIM. Most methods fill a
 * JSONObject under keys from StringDecryptor and reply with its string through the
 * CompletionHandler; heavier queries do this inside TaskScheduler.execute. The speed test keeps
 * state across calls: a start request builds a SpeedTestManager whose callbacks write the time,
 * speed and status fields, and later poll requests read them back through buildResult. The URL
 * image download uses the downloading flag so only one runs at a time, and every path that ends a
 * download must clear it.
 */
package unnamed

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.calvevan.major.base.utils.CommonApp
import com.xm.module_fake.appdelay.AppDelayViewModel
import com.xm.module_fake.device.vm.FakeDeviceViewModel
import com.xm.module_fake.usage.UsageStatsViewModel
import com.xm.module_fake.usage.bean.AppUsageBean
import com.xm.netstat.NetStatsManager

import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import wendu.dsbridge.CompletionHandler

/**
 * One instance serves one FragmentActivity, which is used for permission prompts, system services,
 * broadcasts and page navigation.
 */
class NetStatsJsBridge(val activity: FragmentActivity) {

    /**
     * Holds the speed test made by the latest start request; null until the first start.
     * resetState cancels the old one before replacing it.
     */
    private var netSpeedMonitor: SpeedTestManager? = null

    @Volatile
    private var status = 0   // 0未开始 1测速中 2测速完成
    /**
     * Set by setSpeedValue from the speed-test callback and cleared on every start request;
     * buildResult reads it.
     */
    private var currentSpeed = StringDecryptor.decrypt("")

    /**
     * startTime and endTime hold formatted times from the progress listener. They are cleared on
     * each start request, so a poll before the first progress callback sends the cleared values.
     */
    private var startTime: String = StringDecryptor.decrypt("")
    private var endTime: String = StringDecryptor.decrypt("")
    /**
     * Set to true while a URL image download runs. downloadImageInPhoto sets it with
     * compareAndSet, and the empty-URL path and both load listener methods clear it.
     */
    private val downloading = AtomicBoolean(false)

    // ======================================================================
    //  网络权限
    // ======================================================================

    @JavascriptInterface
    fun requestLocationPermission(obj: JSONObject, handle: CompletionHandler) {
        val resultObj = JSONObject()
        // The reply goes out from the permission callback, not from this method, so the JS side
        // waits until the user answers. Either branch sends one boolean under the same key.
        PermissionRequester2.requestContactPermission(
            activity,
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            object : PermissionRequester2.PermissionCallback2() {
                override fun onDenied() {
                    super.onDenied()
                    resultObj.put(StringDecryptor.decrypt(""), false)
                    handle.complete(resultObj.toString())
                }

                override fun onGranted() {
                    super.onGranted()
                    resultObj.put(StringDecryptor.decrypt(""), true)
                    handle.complete(resultObj.toString())
                }
            })
    }

    @JavascriptInterface
    fun requestUsagePermission(obj: JSONObject) {
        NetStatsManager.requestUsagePermission()
    }

    // ======================================================================
    //  关于
    // ======================================================================

    @JavascriptInterface
    fun openAboutUs(obj: JSONObject) {
        AppInfoNavigator.openAboutUs()
    }

    @JavascriptInterface
    fun openUserAgreement(obj: JSONObject?, handler: CompletionHandler?) {
        PrivacyStore.openUserAgreement(activity)
    }

    @JavascriptInterface
    fun openPrivacyPage(obj: JSONObject?, handler: CompletionHandler?) {
        PrivacyStore.openPrivacyPolicy(activity)
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(obj: JSONObject) {
        AppInfoNavigator.openPrivacySecurity(activity)
    }

    @JavascriptInterface
    fun userFeedback(obj: JSONObject) {
        AppInfoNavigator.openFeedback(activity, StringDecryptor.decrypt(""))
    }

    @JavascriptInterface
    fun getCurrentWiFiSignal(obj: JSONObject, handle: CompletionHandler) {
        // The reply is sent from inside the TaskScheduler block, so the JS side gets it only once
        // that block has run.
        TaskScheduler.execute {
            val resultObj = JSONObject()
            val application = CommonApp.getInstance().getApplication()
            if (NetworkHelper.isWifiConnected(application)) {
                val wifiManager =
                    application.applicationContext.getSystemService(StringDecryptor.decrypt("")) as WifiManager
                val connectionInfo = wifiManager.connectionInfo
                // rssi goes through JSON.toJSONString, so the page gets the number as a string. A
                // reading of -55 is sent as "-55".
                resultObj.put(
                    StringDecryptor.decrypt(""),
                    JSON.toJSONString(connectionInfo.rssi)
                )
            } else {
                // When Wi-Fi is not connected, -1 is sent in the same string form in place of a
                // signal reading.
                resultObj.put(StringDecryptor.decrypt(""), JSON.toJSONString(-1))
            }
            handle.complete(resultObj.toString())
        }
    }

    @JavascriptInterface
    fun getInstallAppDelay(obj: JSONObject, handle: CompletionHandler) {
        TaskScheduler.execute {
            val resultObj = JSONObject()
            // getInt throws if the key is missing or not a number. The exception happens inside
            // the task block, so complete is then never called.
            val packageFrom = obj.getInt(StringDecryptor.decrypt(""))
            val appDelays =
                AppDelayViewModel(CommonApp.getInstance().getApplication()).loadAppDelays(packageFrom)
            resultObj.put(StringDecryptor.decrypt(""), JSON.toJSONString(appDelays))
            handle.complete(resultObj.toString())
        }
    }

    @JavascriptInterface
    fun getDeviceInfo(obj: JSONObject, handle: CompletionHandler) {
        TaskScheduler.execute {
            val resultObj = JSONObject()
            // A new FakeDeviceViewModel is made on each call. Model, total memory, total storage
            // and manufacturer are each put under their own key.
            val deviceInfoViewModel = FakeDeviceViewModel()
            val info = deviceInfoViewModel.getDeviceInfo(activity)
            resultObj.put(StringDecryptor.decrypt(""), info.getModel())
            resultObj.put(StringDecryptor.decrypt(""), info.getTotalMemory())
            resultObj.put(StringDecryptor.decrypt(""), info.getTotalStorage())
            resultObj.put(StringDecryptor.decrypt(""), info.getManufacturer())
            handle.complete(resultObj.toString())
        }
    }

    @JavascriptInterface
    fun getAppUsageData(obj: JSONObject, handle: CompletionHandler) {
        TaskScheduler.execute {
            val resultObj = JSONObject()
            // Both bounds are epoch-millisecond values read from the request, and the same range
            // is used for the aggregated stats and the raw event query.
            val startTime = obj.getLong(StringDecryptor.decrypt(""))

            val endTime = obj.getLong(StringDecryptor.decrypt(""))

            var totalForegroundCount = 0

            var totalForegroundTime = 0L

            val dataArray = arrayListOf<AppUsageBean>()

            // Below API 22 the reply holds only an empty list. The two total keys are not written.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                resultObj.put(StringDecryptor.decrypt(""), JSON.toJSONString(dataArray))
            } else {
                val usageStatsManager =
                    activity.getSystemService(StringDecryptor.decrypt("")) as UsageStatsManager
                // queryAndAggregateUsageStats returns a map from package name to UsageStats for
                // the range. The loop below iterates its entries.
                val queryUsageStats =
                    usageStatsManager.queryAndAggregateUsageStats(startTime, endTime)
                val queryEvents = usageStatsManager.queryEvents(startTime, endTime)

                // Maps a package name to its foreground and background events, kept in the order
                // queryEvents returns them. The start-count loop needs that order.
                val packageToForegroundCount = HashMap<String, MutableList<UsageEvents.Event>>()

                while (queryEvents.hasNextEvent()) {
                    // A new Event is made for each step because the object is stored in a list. If
                    // one Event were reused, every stored entry would show the last event read.
                    val event = UsageEvents.Event()
                    queryEvents.getNextEvent(event)
                    if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND
                        || event.eventType == UsageEvents.Event.MOVE_TO_BACKGROUND
                    ) {
                        // If the package has no list yet, one is created and stored. Later events
                        // are appended to that list.
                        var list = packageToForegroundCount[event.packageName]
                        if (list == null) {
                            list = arrayListOf<UsageEvents.Event>()
                        }
                        list.add(event)
                        packageToForegroundCount[event.packageName] = list
                    }
                }

                // A new UsageStatsViewModel is built for each package to look up its display name.
                queryUsageStats.forEach { usage ->
                    val name =
                        CommonApp.getInstance().getApplication()
                            .let { UsageStatsViewModel(it) }
                            .getAppName(activity, usage.key)
                    // Packages whose name lookup comes back null or empty are dropped. They add
                    // nothing to the totals or the list.
                    if (!name.isNullOrEmpty()) {
                        // Only apps with at least 1000 ms of foreground time are counted. An app
                        // with 800 ms is left out of totals, percentages and the list.
                        if (usage.value.totalTimeInForeground >= 1000) {
                            var appForegroundCount = 0
                            packageToForegroundCount[usage.key]?.apply {
                                // lastMoveTime starts at 0, so an app's first foreground event
                                // always counts, because its epoch timestamp is far above 500.
                                var lastMoveTime = 0L
                                forEach { event ->
                                    if (event.eventType == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                                        lastMoveTime = event.timeStamp
                                    }

                                    // A return to the foreground within 500 ms of the last
                                    // background event is not counted as a new start. With a
                                    // background event at 10000, a foreground event at 10300 gives
                                    // 300 and is skipped, while one at 10600 gives 600 and is
                                    // counted.
                                    if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND && event.timeStamp - lastMoveTime > 500) {
                                        appForegroundCount++
                                    }
                                }
                            }
                            // The totals add up only the apps that passed the name and one-second
                            // filters, so each percentage below is a share of the listed apps.
                            totalForegroundCount += appForegroundCount
                            totalForegroundTime += usage.value.totalTimeInForeground

                            dataArray.add(
                                AppUsageBean(
                                    usage.key,
                                    name,
                                    usage.value.totalTimeInForeground,
                                    appForegroundCount,
                                    0,
                                    0,
                                    IconEncoder.toBase64(
                                        activity.packageManager.getApplicationIcon(
                                            usage.key
                                        )
                                    )
                                )
                            )
                        }
                    }
                }

                // Percentages are truncated to Int. An app with 30000 ms of 120000 ms total gets
                // 25, and one with 1 of 3 starts gets 33.
                if (totalForegroundTime > 0) {
                    dataArray.forEach { app ->
                        app.usagePercent =
                            (app.usageTime.toDouble() / totalForegroundTime * 100.0).toInt()
                        // If no listed app had a counted start, this is 0.0/0. That gives NaN, and
                        // Kotlin's toInt turns NaN into 0.
                        app.countPercent =
                            (app.startCount.toDouble() / totalForegroundCount * 100.0).toInt()
                    }
                }

                resultObj.put(
                    StringDecryptor.decrypt(""),
                    totalForegroundTime
                )
                resultObj.put(
                    StringDecryptor.decrypt(""), totalForegroundCount
                )

                resultObj.put(
                    StringDecryptor.decrypt(""),
                    JSON.toJSONString(dataArray)
                )
            }
            handle.complete(resultObj.toString())
        }
    }

    @JavascriptInterface
    fun recordMobileTrafficLimit(obj: JSONObject) {
        val mobileLimit = obj.getLong(StringDecryptor.decrypt(""))

        val monthLimit = obj.getLong(StringDecryptor.decrypt(""))

        // Both values are stored as given, with no range check. A stored 0 is reported as -1 by
        // getMobileTrafficLimit.
        TrafficLimitStore.setMobileLimit(activity, mobileLimit)
        TrafficLimitStore.setMonthlyLimit(activity, monthLimit)
    }

    @JavascriptInterface
    fun getMobileTrafficLimit(obj: JSONObject, handle: CompletionHandler) {
        val resultObj = JSONObject()

        val currentLimit = TrafficLimitStore.getMobileLimit(activity)

        val monthlyLimit =TrafficLimitStore.getMonthlyLimit(activity)

        // A stored value of 0 is sent as -1, so the page can treat 0 and "never set" the same way.
        // The monthly value is handled the same way below.
        resultObj.put(
            StringDecryptor.decrypt(""),
            if (currentLimit == 0L) -1L else currentLimit
        )
        resultObj.put(
            StringDecryptor.decrypt(""),
            if (monthlyLimit == 0L) -1L else monthlyLimit
        )
        handle.complete(resultObj.toString())
    }

    @JavascriptInterface
    fun getAppTrafficByTimestamp(obj: JSONObject?, handle: CompletionHandler) {
        TaskScheduler.execute {
            val resultObj = JSONObject()
            if (obj != null) {
                val startTime = obj.getLong(StringDecryptor.decrypt(""))
                val endTime = obj.getLong(StringDecryptor.decrypt(""))
                // The traffic list from NetStatsManager is serialized with fastjson, so the page
                // gets a JSON string nested inside the reply object.
                val mutableList = NetStatsManager.queryAppTraffic(activity, startTime, endTime)
                resultObj.put(StringDecryptor.decrypt(""), JSON.toJSONString(mutableList))
            } else {
                // With no request object, the value is an empty string instead of a list.
                resultObj.put(StringDecryptor.decrypt(""), "")
            }
            handle.complete(resultObj.toString())
        }
    }

    @JavascriptInterface
    fun getMobileTrafficByTimestamp(obj: JSONObject?, handle: CompletionHandler) {
        TaskScheduler.execute {
            val resultObj = JSONObject()
            if (obj != null) {
                val startTime = obj.getLong(StringDecryptor.decrypt(""))
                val endTime = obj.getLong(StringDecryptor.decrypt(""))

                val mutableList = NetStatsManager.queryMobileTraffic(activity, startTime, endTime)
                // The query result is put in as is, not serialized with JSON.toJSONString as in
                // the app traffic method. A null request gives 0 under the same key.
                resultObj.put(StringDecryptor.decrypt(""), mutableList)
            } else {
                resultObj.put(StringDecryptor.decrypt(""), 0)
            }
            handle.complete(resultObj.toString())
        }
    }


    @JavascriptInterface
    fun networkSpeedTest(obj: JSONObject, handle: CompletionHandler) {
        // The action string in the request picks one of three branches, compared with keys from
        // StringDecryptor. Any other value matches none, so no reply is sent.
        when (obj.getString(StringDecryptor.decrypt(""))) {
            // Start branch: a fresh test is launched and the reply carries cleared times and speed
            // with finished set to false.
            StringDecryptor.decrypt("") -> {
                resetState()
                val buildResult = buildResult(false)
                handle.complete(buildResult)
            }

            // Poll branch: finished is true only after onFinish has set status to 2. Otherwise the
            // values so far are sent with finished set to false.
            StringDecryptor.decrypt("") -> {
                if (status == 2) {
                    val buildResult = buildResult(true)
                    handle.complete(buildResult)
                } else {
                    val buildResult = buildResult(false)
                    handle.complete(buildResult)
                }
            }

            // Stop branch: the running test is cancelled and the current values are sent with
            // finished set to true. The status field is left unchanged.
            StringDecryptor.decrypt("") -> {
                netSpeedMonitor?.cancel()
                val buildResult = buildResult(true)
                handle.complete(buildResult)
            }
        }
    }

    /**
     * Cancels any running test before building the new one, so callbacks from the old manager can
     * no longer overwrite the fields. The new test keeps at most 100 samples and uses a 2000 ms
     * timeout.
     */
    private fun resetState() {
        startTime = StringDecryptor.decrypt("")
        endTime = StringDecryptor.decrypt("")
        currentSpeed = StringDecryptor.decrypt("")
        netSpeedMonitor?.cancel()
        netSpeedMonitor = SpeedTestManager.ConfigBuilder()
            .setCallback { speed -> setSpeedValue(speed) }
            .setListener(object : SpeedTestManager.ProgressListener {
                override fun onStart() {
                }

                override fun onProgress(startTime: Long, time: Long) {
                    setStartTime(TimeFormatter.format(startTime))
                    setEndTime(TimeFormatter.format(time))
                }

                override fun onFinish(startTime: Long, time: Long) {
                    setStatus(2)
                    setStartTime(TimeFormatter.format(startTime))
                    setEndTime(TimeFormatter.format(time))
                }
            })
            .setMaxSamples(100)
            .setTimeoutMs(2000)
            .build()
        // Status is set to 1 before reset() is called on the new manager, so a status of 2 written
        // later by onFinish is not overwritten by this step.
        setStatus(1)
        netSpeedMonitor?.reset()
    }

    /**
     * Packs the shared start time, end time and speed, plus the flag passed in by the caller, into
     * one JSON string.
     */
    private fun buildResult(finished: Boolean): String {
        val result = JSONObject()
        result.put(StringDecryptor.decrypt(""), startTime)
        result.put(StringDecryptor.decrypt(""), endTime)
        result.put(StringDecryptor.decrypt(""), currentSpeed)
        result.put(StringDecryptor.decrypt(""), finished)
        return result.toString()
    }

    private fun setStartTime(time: String) {
        startTime = time
    }

    private fun setEndTime(time: String) {
        endTime = time
    }

    private fun setStatus(status: Int) {
        this.status = status
    }

    /**
     * A null speed is ignored, so the last value stays.
     */
    private fun setSpeedValue(speed: String?) {
        speed?.run {
            currentSpeed = NumberFormatter.format(this.toDouble(), 0)
        }
    }

    @JavascriptInterface
    fun getWiFiName(obj: JSONObject?, handler: CompletionHandler) {
        val jsonObject = JSONObject()
        try {
            val wifiName = NetworkHelper.getWifiName(activity)
            jsonObject.put(StringDecryptor.decrypt(""), wifiName)
        } catch (e: Exception) {
            // Any exception from the name lookup is turned into a fixed value, so this method
            // always replies.
            jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        }
        handler.complete(jsonObject.toString())
    }

    @JavascriptInterface
    fun getCurrentNetSpeed(obj: JSONObject, handle: CompletionHandler) {
        TaskScheduler.execute {
            val resultObj = JSONObject()
            val currentSpeedInfo = NetStatsManager.getCurrentSpeed()
            resultObj.put(StringDecryptor.decrypt(""), currentSpeedInfo.tx)
            resultObj.put(StringDecryptor.decrypt(""), currentSpeedInfo.rx)
            handle.complete(resultObj.toString())
        }
    }

    @JavascriptInterface
    fun isWifiConnected(obj: JSONObject, handle: CompletionHandler) {
        val wifiConnected = NetworkHelper.isWifiConnected(activity)
        val resultObj = JSONObject()
        resultObj.put(StringDecryptor.decrypt(""), wifiConnected)
        handle.complete(resultObj.toString())
    }

    @JavascriptInterface
    fun checkHasLocationPermission(obj: JSONObject, handle: CompletionHandler) {
        // The permission list comes from getContactPermissions and is checked with
        // hasAllPermissions, so the result is true only if every permission in that list is held.
        val has = PermissionRequester2.hasAllPermissions(
            provider = activity,
            PermissionRequester2.getContactPermissions()
        )
        val resultObj = JSONObject()
        resultObj.put(StringDecryptor.decrypt(""), has)
        handle.complete(resultObj.toString())
    }

    @JavascriptInterface
    fun checkHasUsagePermission(obj: JSONObject, handle: CompletionHandler) {
        val hasUsagePermission = NetStatsManager.hasUsagePermission(activity)
        val resultObj = JSONObject()
        resultObj.put(StringDecryptor.decrypt(""), hasUsagePermission)
        handle.complete(resultObj.toString())
    }


    @JavascriptInterface
    fun downloadImageInPhotoByBase64(obj: JSONObject?, handle: CompletionHandler) {
        TaskScheduler.execute {
            // Only the permission request runs inside the task. The reply comes later from the
            // permission callback.
            downloadImageBase64Impl(obj, handle)
        }
    }

    /**
     * Each path through the callbacks calls complete exactly once: on denial, on empty input, or
     * in the finally block.
     */
    private fun downloadImageBase64Impl(obj: JSONObject?, handle: CompletionHandler) {
        PermissionRequester2.requestSingleWithRationale(
            provider = activity,
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            object : PermissionRequester2.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()
                    // getString throws if the key is missing. A null request object becomes an
                    // empty string and takes the empty-input reply.
                    val base64 = obj?.getString(StringDecryptor.decrypt("")) ?: ""
                    if (TextUtils.isEmpty(base64)) {
                        val jsonObject1 = JSONObject()
                        jsonObject1.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                        jsonObject1.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                        handle.complete(jsonObject1.toString())
                    } else {
                        val dsDir = PathUtils.getExternalDcimPath()
                        // The file name is a prefix, the current time in milliseconds, and a
                        // suffix, all in the DCIM path. Two saves in the same millisecond would
                        // get the same name.
                        val file = File(dsDir, StringDecryptor.decrypt("") + System.currentTimeMillis() + StringDecryptor.decrypt(""))
                        val fos = FileOutputStream(file)
                        val jsonObject1 = JSONObject()
                        try {
                            // The payload is the second piece after splitting on a separator. If
                            // the separator is missing there is no index 1, the array access
                            // throws, and the catch sends the failure reply.
                            val pureBase64Encoded = base64.split(StringDecryptor.decrypt("")).toTypedArray()[1]
                            val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
                            fos.write(decodedBytes)
                            // After the bytes are written, a broadcast is sent with the file's
                            // absolute path in its URI. The action and URI prefix come from
                            // StringDecryptor.
                            activity.sendBroadcast(
                                Intent(
                                    StringDecryptor.decrypt(""),
                                    Uri.parse(StringDecryptor.decrypt("") + file.absolutePath)
                                )
                            )
                            jsonObject1.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                            jsonObject1.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                        } catch (e: Exception) {
                            jsonObject1.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                            jsonObject1.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                        } finally {
                            // complete runs in finally, so the page gets a reply on both the
                            // success and the exception path, and the stream is closed after that.
                            handle.complete(jsonObject1.toString())
                            fos.close()
                        }
                    }
                }

                override fun onDenied() {
                    super.onDenied()
                    val jsonObject: JSONObject = JSONObject()
                    jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    handle.complete(jsonObject.toString())
                }
            })
    }

    /**
     * This method sends no reply to the page. Results are shown as toasts, and this callback adds
     * no denial handling.
     */
    @JavascriptInterface
    fun downloadImageInPhoto(obj: JSONObject?) {
        PermissionRequester2.requestSingleWithRationale(
            provider = activity,
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            object : PermissionRequester2.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()

                    // If a download is already running, the flag is left set and a toast is shown.
                    // Only the caller that changed it from false to true goes on.
                    if (!downloading.compareAndSet(false, true)) {
                        ToastUtils.showLong(StringDecryptor.decrypt(""))
                        return
                    }
                    var url = obj?.getString(StringDecryptor.decrypt("")) ?: ""

                    if (TextUtils.isEmpty(url)) {
                        // nothing will be downloaded, so release the busy flag
                        downloading.set(false)
                        ToastUtils.showLong(StringDecryptor.decrypt(""))
                        return
                    }
                    // A URL without the expected prefix gets one added in front before loading.
                    // Both branches go through downloadImage.
                    if (StringUtils2.hasPrefix(url, StringDecryptor.decrypt(""))) {
                        downloadImage(url)
                    } else {
                        url = StringDecryptor.decrypt("") + url
                        downloadImage(url)
                    }
                }
            })
    }

    /**
     * Loads the URL as a local file through AdViewFactory2, which returns a request builder. The
     * listener decides what happens next, and submit starts the load.
     */
    private fun downloadImage(url: String) {
        AdViewFactory2.with(activity).asFile()
            .load(url)
            .listener(object : ImageLoadListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<File?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Clearing the flag on failure lets the next downloadImageInPhoto call
                    // proceed.
                    downloading.set(false)
                    ToastUtils.showLong(StringDecryptor.decrypt(""))
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: ImageTarget<File?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The flag is cleared before copying, so a new download can start while the
                    // copy is still running.
                    downloading.set(false)
                    val localPath = resource?.absolutePath ?: ""
                    if (TextUtils.isEmpty(localPath)) {
                        ToastUtils.showLong(StringDecryptor.decrypt(""))
                    } else {
                        copyToDcim(localPath)
                    }
                    return false
                }
            })
            .submit()
    }

    /**
     * Copies the loaded file into DCIM under a name built from the time in milliseconds. The scan
     * broadcast and success toast happen only if FileUtils.copy returns true.
     */
    private fun copyToDcim(path: String) {
        val dsDir = PathUtils.getExternalDcimPath()
        val file =
            File(dsDir, StringDecryptor.decrypt("") + System.currentTimeMillis() + StringDecryptor.decrypt(""))
        val copy = FileUtils.copy(path, file.absolutePath)
        if (copy) {
            activity.sendBroadcast(
                Intent(
                    StringDecryptor.decrypt(""),
                    Uri.parse(StringDecryptor.decrypt("") + file.absolutePath)
                )
            )
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        } else {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        }
    }
}
