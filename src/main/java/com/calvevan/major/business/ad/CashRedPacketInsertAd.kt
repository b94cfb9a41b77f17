/*
 * Shows one interstitial ad when an observed state fires, then stays disabled until enable() is
 * called. loadAd registers an observer that calls loadAndShowAd. That method shows at once when an
 * ad is cached; otherwise it posts to Dispatcher and shows only if the callback gets true. showAd
 * creates the ad, clears the shared enabled flag and starts loading. Once loaded, the ad is shown
 * on the top activity.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import unnamed.AdCacheHelper
import unnamed.AppEventBus
import unnamed.ConfigFlag
import unnamed.Dispatcher
import unnamed.RewardAdController
import unnamed.StateHolder
import unnamed.StringDecoder
import unnamed.createInsertAd
import unnamed.loadInsertAd

/**
 * 现金红包插屏广告
 * 功能：加载并展示插屏广告，展示后禁用，直至重新启用
 */
class CashRedPacketInsertAd {

    /** 通知事件 */
    class Placeholder

    companion object {
        /** 是否启用开关 */
        private var enabled = true

        /** 将状态重置为 0 */
        fun reset() {
            StateHolder.setState(StringDecoder.decode(""), 0)
        }

        /** 判断是否目标状态 */
        fun isTarget(state: String) = state == StringDecoder.decode("") || state == StringDecoder.decode("")


        /** 发送通知事件 */
        fun notifyChanged() {
            AppEventBus.getDefault().post(Placeholder())
        }

        /** 重新启用广告 */
        fun enable() { enabled = true }
    }

    private var insertAd: RewardAdController? = null


    /** 监听状态变化，收到后加载并展示广告 */
    fun loadAd(lifecycleOwner: LifecycleOwner) {
        // The owner must be an Activity, since the callback casts it before loading.
        StateHolder.observeState(StringDecoder.decode(""), lifecycleOwner) { loadAndShowAd(lifecycleOwner as Activity) }
    }

    /** 加载并展示广告 */
    fun loadAndShowAd(activity: Activity){
        if (!enabled || !ConfigFlag.isEnabled()) return
        when{
            AdCacheHelper.isAdCached() -> showAd(activity)
            AdCacheHelper.isLoadAllowed() -> Dispatcher.postToIo { if (it) showAd(activity) }
        }

    }

    /** 销毁广告实例 */
    fun destroyAd() { insertAd?.destroy() }

    /** 创建并加载插屏广告，加载完成后展示 */
    private fun showAd(activity: Activity) {
        insertAd = createInsertAd(
            activity = activity,
            codeId = StringDecoder.decode(""),
            onLoaded = { insertAd?.show(ActivityUtils.getTopActivity()) }
        )
        // Cleared before loading, so later triggers are ignored until enable() runs, even if this
        // load fails.
        enabled = false
        loadInsertAd(insertAd)
    }
}
