/*
 * Forwards reward-video auto-load results to the helper's listener and to the global callback,
 * logging each one. On a successful load it may also show the ad, but only once, driven by the
 * helper's isShowing and showWhenLoaded flags.
 */
package com.welsalia.topon.module.reward

import androidx.lifecycle.lifecycleScope
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import topon.TopOnHelper
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * 自动加载监听：
 */
class RewardAutoLoadListener(
    private val helper: RewardAdHelper,
    private val placementId: String
) : ATRewardVideoAutoLoadListener {

    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
        AppLogger.d("onRewardVideoAutoLoadFail, p0: $placementId, p1: ${adError?.getFullErrorInfo()}")
        helper.listener?.onRewardVideoAutoLoadFail(placementId, adError)
        // Failures are reported under the REWARD ad type.
        TopOnHelper.globalCallback?.onAdLoadFailed(
            TopOnGlobalCallBack.AdType.REWARD,
            adError
        )
    }

    override fun onRewardVideoAutoLoaded(placementId: String?) {
        AppLogger.d("onRewardVideoAutoLoaded, p0: $placementId")

        if (!helper.isShowing && helper.showWhenLoaded) { // 避免已经显示广告了，此时又有加载成功回调，导致误触发
            helper.lifecycleOwner.lifecycleScope.launch {
                // Waits until the lifecycle is resumed before showing.
                helper.lifecycleOwner.lifecycleScope.launchWhenResumed {
                    // Uses the constructor's placementId, not the callback parameter of the same
                    // name.
                    ATRewardVideoAutoAd.show(
                        helper.activity,
                        this@RewardAutoLoadListener.placementId,
                        helper.showListener
                    )
                }
            }
        }

        // Cleared whether or not a show was scheduled, so later loads never auto-show.
        helper.showWhenLoaded = false // 只生效一次
        helper.listener?.onRewardVideoAutoLoaded(placementId)
        // Ad info may be null if no status is returned; it is passed on as is.
        TopOnHelper.globalCallback?.onAdLoaded(
            TopOnGlobalCallBack.AdType.REWARD,
            ATRewardVideoAutoAd.checkAdStatus(placementId)?.getATTopAdInfo()
        )
    }
}
