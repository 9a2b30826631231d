/*
 * Defines the listener for AnyThink ad lifecycle events: loading, showing, clicks, closing,
 * display, failures and source changes, each tagged with an AdType except the source-change event.
 */
package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Load failures arrive with an AdError and no ad info, while show failures arrive with ATAdInfo
 * instead.
 */
interface TopOnGlobalCallBack {

    enum class AdType {
        BANNER,
        NATIVE,
        SPLASH,
        INTERSTITIAL,
        REWARD,
    }

    /**
     * 广告加载成功
     */
    fun onAdLoaded(adType: AdType, adInfo: ATAdInfo?)

    /**
     * 广告展示
     */
    fun onAdShown(adType: AdType, adInfo: ATAdInfo?)

    /**
     * 广告点击
     */
    fun onAdClicked(adType: AdType, adInfo: ATAdInfo?)

    /**
     * 广告关闭
     */
    fun onAdClosed(adType: AdType, adInfo: ATAdInfo?, isAutoLoadOpen: Boolean)

    /**
     * 当前广告原变更
     */
    fun onAdSourceChanged(adInfo: ATAdInfo?)

    /**
     * 广告播放失败
     */
    fun onAdShowFailed(adType: AdType, adInfo: ATAdInfo?)

    /**
     * 广告加载失败
     */
    fun onAdLoadFailed(adType: AdType, error: AdError?)

    /**
     * 广告显示
     */
    fun onAdDisplayed(adType: AdType, adInfo: ATAdInfo?)
}
