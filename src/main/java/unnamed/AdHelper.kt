package unnamed

import android.content.Context
import android.view.ViewGroup

import com.calvevan.major.base.utils.CommonApp
import com.cyridor.yun.common.base.common.ad.XYAdRequest

/**
 * Ad loader entry point.
 */
object AdHelper {
    /**
     * Returns the ads queried for a position whose score is at least [minScore],
     * highest score first, or an empty list when ranking is disabled.
     * @param position Ad position identifier
     * @param limit Passed on to the query
     * @param minScore Minimum score threshold for ads
     * @return List<AdItem> Filtered and sorted list of ads
     */
    @JvmStatic
    fun queryRankedAds(position: String, limit: Int, minScore: Int): List<AdItem> {
        return if (AdConfig.isRankingEnabled()) {
            val result = AppInitHelper.getUser().queryAds(position, limit)
            
            val filtered = result.filter { i -> i.score >= minScore }.sortedByDescending { i -> i.score }
            
            filtered
        } else {
            ArrayList()
        }
    }

    /**
     * Returns the load limit for the current configuration.
     * @return Int Maximum number of ads to load
     */
    @JvmStatic
    fun getLoadLimit(): Int {
        return when {
            AdConfig.isVip() -> 200
            AdConfig.isLite() -> 100
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Returns the fallback limit for the current configuration.
     * @return Int Maximum number of ads to process
     */
    @JvmStatic
    fun getFallbackLimit(): Int {
        return when {
            AdConfig.isVip() -> 500
            AdConfig.isLite() -> 200
            else -> Int.MAX_VALUE
        }
    }

    // ================== Loading Methods ==================
    /**
     * Creates an ad controller without callbacks.
     * @param context Application context
     * @param adslot Ad position identifier
     * @param parent Optional container view
     * @return RewardAdController Configured ad controller
     */
    @JvmStatic
    fun loadAdBasic(context: Context, adslot: String, parent: ViewGroup? = null): RewardAdController {
        return createAd(context, adslot, parent ?: null)
    }

    /**
     * Creates an ad controller with a single callback.
     * @param onComplete Called when the ad has loaded
     */
    @JvmStatic
    fun createAdSimple(
        context: Context, adslot: String, parent: ViewGroup? = null,
        onComplete: (() -> Unit)?,
    ): RewardAdController {
        return createAd(context, adslot, parent, onComplete)
    }

    /**
     * Creates an ad controller with multiple event callbacks.
     * @param onError Called with error message on failure
     * @param onCloseX Called when ad is closed
     */
    @JvmStatic
    fun createAdWithCallbacks(
        context: Context, adslot: String, parent: ViewGroup? = null,
        onComplete: (() -> Unit)?,
        onCloseX: (() -> Unit)?,
        onError: ((String) -> Unit)?,
        onLoadX: (() -> Unit)?,
    ): RewardAdController {
        return createAd(context, adslot, parent, onComplete, onCloseX, onError, onLoadX)
    }

    /**
     * Creates a controller for the slot with the application context and loads it.
     * @param adslot Ad position identifier
     */
    fun requestAd(adslot: String) {
        val controller = RewardAdController(
            CommonApp.getInstance().getContext(), 
            XYAdRequest(adslot)
        )
        controller.loadCachedAd()
    }

    /**
     * Calls loadAd and then trackRequest on the given controller, if any.
     */
    @JvmStatic
    fun showAd(entry: RewardAdController?) {
        entry?.loadAd()
        entry?.trackRequest()
    }

    /**
     * Creates an ad controller for the slot; a given parent is wrapped in a config.
     */
    @JvmStatic
    @JvmOverloads
    fun createAd(
        context: Context, adslot: String, parent: ViewGroup? = null,
        onComplete: (() -> Unit)? = null,
        onCloseX: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
        onLoadX: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        onSkip: (() -> Unit)? = null,
        onPlayComplete: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null,
        onTip: (() -> Unit)? = null
    ): RewardAdController {
        val cfg = parent?.let { AdConfig4().apply { bindGroup(it) } }
        return createRewardAd(
            context, XYAdRequest(adslot), cfg,
            onComplete, onCloseX, onError, onLoadX, onClick,
            onSkip, onPlayComplete, onShow, onTip
        )
    }

    /** Creates ad entry with custom configuration. */
    @JvmStatic
    @JvmOverloads
    fun createRewardAd(
        context: Context, request: XYAdRequest, config: AdConfig4? = null,
        onComplete: (() -> Unit)? = null,
        onCloseX: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
        onLoadX: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        onSkip: (() -> Unit)? = null,
        onPlayComplete: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null,
        onTip: (() -> Unit)? = null
    ): RewardAdController {
        return RewardAdController(context, request, config, object : RewardAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onComplete?.invoke()
            }
            override fun onAdEvent(event: AdInfo2?) {}
            override fun onAdOpened() {
                super.onAdOpened()
                onShow?.invoke()
            }
            override fun onShown() {
                super.onShown()
                onLoadX?.invoke()
            }
            override fun onAdClosed() {
                super.onAdClosed()
                onCloseX?.invoke()
            }
            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                message ?: return
                onError?.invoke(message)
            }
            override fun onRewarded() {
                super.onRewarded()
            }
            override fun onSkippedVideo() {
                super.onSkippedVideo()
                onSkip?.invoke()
            }
            override fun onVideoComplete() {
                super.onVideoComplete()
                onTip?.invoke()
            }
            override fun onAdClicked() {
                super.onAdClicked()
                onClick?.invoke()
            }
            override fun onAdError(error: AdError2?) {
                super.onAdError(error)
            }
            override fun onVideoEnd() {
                super.onVideoEnd()
                onPlayComplete?.invoke()
            }
            override fun onAdDisplayFailed(info: AdError2?) {}
        })
    }
}
