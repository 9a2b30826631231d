package com.welsalia.topon.module.splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo

/**
 * 开屏广告事件
 */
interface SplashAdListener {
    /**
     * isTimeOut is true when the ad arrived after the timeout; the helper then does not show it.
     */
    fun onAdLoaded(isTimeOut: Boolean)

    fun onNoAdError(adError: AdError?)

    fun onAdShow(adInfo: ATAdInfo?)

    fun onAdClick(adInfo: ATAdInfo?)

    fun onAdDismiss(adInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?)

    fun onAdLoadTimeout()
}
