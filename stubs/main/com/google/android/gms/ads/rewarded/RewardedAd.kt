// Stand-in for the rewarded ad of play-services-ads (not served): only the members the ad SDK and
// the app call. A load fills with a placeholder unless the ad unit is blank (no fill); showing it
// grants its one reward.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class RewardItem

class RewardedAd private constructor() {

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        listener.onUserEarnedReward(RewardItem())

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdManagerAdRequest, callback: RewardedAdLoadCallback) {
            if (adUnitId.isBlank()) callback.onAdFailedToLoad(LoadAdError.noFill())
            else callback.onAdLoaded(RewardedAd())
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
