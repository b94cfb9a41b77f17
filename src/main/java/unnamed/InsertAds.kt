package unnamed

import android.app.Activity

/** An insert (interstitial) ad for the slot: loaded, it calls onLoaded; failed, onError with the message. */
fun createInsertAd(activity: Activity, codeId: String, onLoaded: () -> Unit, onError: (String) -> Unit = {}): RewardAdController =
    AdHelper.createAd(activity, codeId, null, onLoaded, null, onError)

/** Loads the insert ad (and reports the request). */
fun loadInsertAd(ad: RewardAdController?) = AdHelper.showAd(ad)
