/*
 * Sets up crash reporting and the analytics and sharing SDKs for the application, reading app IDs
 * and keys from the services in ProviderCache.getInstance() and the channel from ApkChannelReader.
 * initCrashAsync hands initCrash to TaskRunner, and initUmengDelayed schedules initUmeng with a
 * delay argument of 3000, so both can run off the startup path. Because of the `!!` on
 * degradeService and extraService, those services must be populated before either init runs, or a
 * NullPointerException is thrown.
 */
package unnamed

import android.app.Application
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

object AppInitializer {
    fun attachContext(application: Application?) {}

    @JvmStatic
    fun initCrash(context: Application?) {
        // The strategy must carry channel and device model before initCrashReport reads it.
        val userStrategy = CrashReport.UserStrategy(context)
        userStrategy.setAppChannel(ApkChannelReader.getChannel(context))
        userStrategy.setDeviceModel(DeviceInfo3.getModel())

        CrashReport.initCrashReport(context, ProviderCache.getInstance().degradeService!!.buglyAppId, DebugConfig.isDebug(), userStrategy)
    }

    fun initCrashAsync(context: Application?) {
        TaskRunner.execute { initCrash(context) }
    }

    fun initUmengDelayed(application: Application?, isMainProcess: Boolean) {
        TaskRunner.executeDelayed({ initUmeng(isMainProcess, application) }, 3000)
    }

    @JvmStatic
    fun initUmeng(isMainProcess: Boolean, application: Application?) {
        // When isMainProcess is false, the full setup runs: init with key, channel, phone type and
        // push secret, then share and WeChat settings.
        if (!isMainProcess) {
            UMConfigure.setLogEnabled(DebugConfig.isDebug())
            UMConfigure.init(application, ProviderCache.getInstance().degradeService!!.appKey, ApkChannelReader.getChannel(application), UMConfigure.DEVICE_TYPE_PHONE, ProviderCache.getInstance().degradeService!!.pushSecret)
            val shareConfig = UMShareConfig()
            // Requests authorization whenever user info is fetched through the share API.
            shareConfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).setShareConfig(shareConfig)
            PlatformConfig.setWeixin(ProviderCache.getInstance().extraService!!.weixinAppId, ProviderCache.getInstance().extraService!!.weixinAppSecret)
            PlatformConfig.setWXFileProvider(application!!.packageName + StringDecoder.decode(""))
        } else {
            // Only pre-initialise here; the full init runs in the other branch
            UMConfigure.preInit(application, ProviderCache.getInstance().degradeService!!.appKey, ApkChannelReader.getChannel(application))
            UMConfigure.setLogEnabled(DebugConfig.isDebug())
        }
    }
}
