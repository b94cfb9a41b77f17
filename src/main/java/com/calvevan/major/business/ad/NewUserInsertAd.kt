/*
 * Loads and shows a new-user interstitial ad after a chain of checks. loadAd returns early while a
 * load is pending. It also returns once when the skip flag and skipCheck are both set, and on the
 * first call recorded in preferences. It returns when the config flag or frequency limit refuses.
 * Otherwise it loads at once if an ad is cached, or after Dispatcher reports true. isLoading is
 * cleared on load, on error, or on a false dispatch.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import unnamed.AdCacheHelper
import unnamed.ConfigFlag
import unnamed.Dispatcher
import unnamed.FrequencyLimit
import unnamed.PrefsStore
import unnamed.RewardAdController
import unnamed.StringDecoder
import unnamed.createInsertAd
import unnamed.loadInsertAd

/**
 * 新人插屏广告
 */
class NewUserInsertAd {
    companion object{
        /** 首次调用时跳过加载所用的标记键 */
        private val prefKey = StringDecoder.decode("")

        /** 是否跳过下一次加载 */
        private var skipNext = false

        /** 设置跳过标志 */
        fun setSkip(skip: Boolean) { skipNext = skip }

    }

    /** 广告实例 */
    private var insertAd: RewardAdController? = null


    @Volatile
    private var isLoading = false

    /** 销毁广告实例 */
    fun destroyAd() { insertAd?.destroy() }

    /** 加载并展示广告 */
    fun loadAd(activity: Activity, skipCheck: Boolean = false){
        if (isLoading) return
        // The skip flag is consumed only when skipCheck is true.
        if (skipNext && skipCheck) { skipNext = false; return }
        // The key defaults to true, so the first call only stores false and returns.
        if (PrefsStore.getBool(prefKey, true)) { PrefsStore.putBool(prefKey, false); return }
        if (!ConfigFlag.isEnabled() || !FrequencyLimit.isAllowed()) return
        when{
            AdCacheHelper.isAdCached() -> { isLoading = true;loadAndShowAd(activity) }
            AdCacheHelper.isNewUserLoadAllowed() -> { isLoading = true;Dispatcher.postToIo {
                if (it) loadAndShowAd(activity) else isLoading = false
            }}
        }

    }

    /** 执行广告加载和展示 */
    private fun loadAndShowAd(activity: Activity){
        insertAd = createInsertAd(
            activity = activity,
            codeId = StringDecoder.decode(""),
            onLoaded = {
                isLoading = false
                insertAd?.show(activity)
            },
            onError = { isLoading = false }
        )
        loadInsertAd(insertAd)
    }

}
