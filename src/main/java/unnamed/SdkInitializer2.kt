/*
 * Holds the configuration for an SDK and starts it through AppStarter, and offers static entry
 * points to other services. The init method turns an SdkConfig into a ConfigHolder and passes it
 * to AppStarter. The other methods each call one service directly and share no state inside this
 * object. Those services are ActivityLifecycleManager, SettingsStore, DeviceParamBuilder,
 * DebugFlags and StatisticsInitializer.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * SDK初始化入口
 */
object SdkInitializer2 {

    /**
     * SDK配置数据类
     */
    data class SdkConfig(
        val productId: String,
        val isDebugMode: Boolean,
        val defaultChannel: String,
        val buglyAppId: String,
        val umengAppKey: String,
        val saServerUrl: String,
        val saServerUrlTest: String,
        val xmAppId: String,
        val xmAppKey: String,
        val appIconId: Int,
        val wxAppId: String,
        val wxAppSecret: String,
        val oppoAppKey: String,
        val oppoAppSecret: String,
        val meizuAppId: String,
        val meizuAppKey: String,
        val debug: Boolean,
        val hwAppId: String,
        val originalLaunchCls: Class<*>,
        val newLaunchCls: Class<*>
    )

    /**
     * SDK回调接口
     * 继承BaseCallback
     */
    interface SdkCallback : BaseCallback

    /**
     * 主入口：构建客户端配置并交给AppStarter启动
     */
    @JvmStatic
    fun init(application: Application, config: SdkConfig, callback: SdkCallback) {
        // createClient needs the application as a Context so it can compare the current process
        // name while building the holder.
        val clientConfig = createClient(application, config, callback)
        // AppStarter receives the finished holder, which is what buildClient reads back later.
        AppStarter.init(application, clientConfig)
    }

    /**
     * initWithConfig，向ActivityLifecycleManager注册监听器
     *
     * @param listener 监听器
     */
    @JvmStatic
    fun initWithConfig(listener: ActivityLifecycleManager.ActivityListener) {
        // Each call adds one more listener, and this object never removes any.
        ActivityLifecycleManager.addListener(listener)
    }

    /**
     * buildClient，返回AppStarter当前持有的配置
     *
     * @return 当前配置
     */
    @JvmStatic
    fun buildClient(): ConfigHolder {
        // Returns the holder that AppStarter keeps instead of building a new one, so it does not
        // call createClient.
        val config = AppStarter.getConfig()
        return config
    }

    /**
     * isDebugEnabled，读取SettingsStore中的布尔状态
     */
    @JvmStatic
    fun isDebugEnabled(): Boolean {
        // Reads SettingsStore rather than SdkConfig.isDebugMode or SdkConfig.debug.
        val result = SettingsStore.getBoolValue()
        return result
    }

    /**
     * trackEvent，将OAID传给DeviceParamBuilder
     */
    @JvmStatic
    fun trackEvent(oaid: String) {
        // This method only passes the OAID to DeviceParamBuilder.
        DeviceParamBuilder.setOaid(oaid)
    }

    /**
     * getChannelName，从SettingsStore读取缓存的字符串
     */
    @JvmStatic
    fun getChannelName(): String {
        // Returns the cached value from SettingsStore, not SdkConfig.defaultChannel.
        val channel = SettingsStore.getCachedString()
        return channel
    }

    /**
     * setLogEnabled，设置DebugFlags开关
     */
    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        // Changes only DebugFlags, and leaves the log level already built into the ConfigHolder as
        // it is.
        DebugFlags.setEnabled(enabled)
    }

    /**
     * createClient，根据SDK配置构建ConfigHolder
     *
     * @param context 应用上下文，用于判断当前进程
     */
    @JvmStatic
    fun createClient(
        context: Context,
        config: SdkConfig,
        callback: SdkCallback
    ): ConfigHolder {
        // productId is used three ways: as the product id, as the product key, and inside the app
        // prefix with a trailing underscore. isDebugMode sets the debug flag, while the separate
        // debug field picks log level 0 when true and 1 when false. Auto-init, auto-start and
        // debug output are always true, and the platform code is fixed.
        val clientConfig = ConfigHolder.Builder()
            .setProductId(config.productId)
            .setDebug(config.isDebugMode)
            .setDefaultChannel(config.defaultChannel)
            .setBuglyAppId(config.buglyAppId)
            .setUmengAppKey(config.umengAppKey)
            .setAppPrefix(StringDecoder.decode("") + config.productId + "_")
            .setProductKey(config.productId)
            .setSaServerUrl(config.saServerUrl)
            .setSaServerUrlTest(config.saServerUrlTest)
            .setXmAppId(config.xmAppId)
            .setXmAppKey(config.xmAppKey)
            .setAppIconId(config.appIconId)
            .setWxAppId(config.wxAppId)
            .setWxAppSecret(config.wxAppSecret)
            .setOppoAppKey(config.oppoAppKey)
            .setOppoAppSecret(config.oppoAppSecret)
            .setMeizuAppId(config.meizuAppId)
            .setMeizuAppKey(config.meizuAppKey)
            .setAutoInit(true)
            .setAutoStart(true)
            .setLogLevel(if (config.debug) 0 else 1)
            .setHwAppId(config.hwAppId)
            .setAgentName(StringDecoder.decode(""))
            .setVendorName(StringDecoder.decode(""))
            .setOriginalLaunchCls(config.originalLaunchCls)
            .setNewLaunchCls(config.newLaunchCls)
            .setMainProcess(ProcessUtils2.getProcessName(context).equals(StringDecoder.decode("")))
            .setPlatformCode(49)
            .setTag(StringDecoder.decode(""))
            .setDebugOutput(true)
            .setCallback(callback)
            .build()
        return clientConfig
    }

    /**
     * initStatistics，交给StatisticsInitializer初始化
     */
    @JvmStatic
    fun initStatistics(context: Context) {
        // Nothing in this object calls this method, so callers must run it themselves.
        StatisticsInitializer.init(context)
    }
}
