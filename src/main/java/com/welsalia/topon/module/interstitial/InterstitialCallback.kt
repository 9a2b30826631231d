/*
 * Interstitial ad events passed as AnyThink types: click, show, video start, end and error, and
 * close; only the video error may arrive with null.
 */
package com.welsalia.topon.module.interstitial

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * 插屏广告事件
 */
interface InterstitialCallback {
    fun onInterstitialAdClicked(adInfo: ATAdInfo)

    fun onInterstitialAdShow(adInfo: ATAdInfo)

    fun onInterstitialAdVideoStart(adInfo: ATAdInfo)

    fun onInterstitialAdVideoEnd(adInfo: ATAdInfo)

    fun onInterstitialAdVideoError(adError: AdError?)

    fun onInterstitialAdClose(adInfo: ATAdInfo)
}
