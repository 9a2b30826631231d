/*
 * Reward video listener that keeps RewardAdHelper.isShowing in step with playback and forwards
 * each event to TopOnHelper.globalCallback as a REWARD event. isShowing becomes true on play start
 * and false on play failure or close, while a click leaves it as it is. With no global callback
 * set, forwarding is skipped and only isShowing changes.
 */
package com.welsalia.topon.module.reward

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.welsalia.topon.TopOnGlobalCallBack
import topon.TopOnHelper

/**
 * 激励广告展示事件：记录展示状态并转给 TopOn 全局回调
 */
class RewardShowListener(private val helper: RewardAdHelper) : ATRewardVideoAutoEventListener() {
    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
        helper.isShowing = true
        TopOnHelper.globalCallback?.onAdShown(TopOnGlobalCallBack.AdType.REWARD, adInfo)
    }

    override fun onRewardedVideoAdPlayFailed(adError: AdError, adInfo: ATAdInfo) {
        helper.isShowing = false
        TopOnHelper.globalCallback?.onAdShowFailed(TopOnGlobalCallBack.AdType.REWARD, adInfo)
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
        helper.isShowing = false
        TopOnHelper.globalCallback?.onAdClosed(TopOnGlobalCallBack.AdType.REWARD, adInfo, true)
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
        TopOnHelper.globalCallback?.onAdClicked(TopOnGlobalCallBack.AdType.REWARD, adInfo)
    }
}
