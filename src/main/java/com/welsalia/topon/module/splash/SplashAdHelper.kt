/*
 * Loads a splash ad for one placement and shows it in a container. show builds a listener, creates
 * an ATSplashAd with the placement id, that listener and the timeout, and starts the load. A load
 * that finishes in time is shown with the optional skip info. Every event goes to the caller's
 * SplashAdListener, and all but the timeout also go to TopOnHelper.globalCallback as SPLASH
 * events.
 */
package com.welsalia.topon.module.splash

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import com.welsalia.topon.TopOnGlobalCallBack
import topon.TopOnHelper

/**
 * 开屏广告：在容器中加载，事件转给 listener 与 TopOn 全局回调
 */
class SplashAdHelper(
    private val activity: FragmentActivity,
    private val owner: LifecycleOwner,
    private val placementId: String,
    private val timeoutMillis: Int,
    private val listener: SplashAdListener,
    private val adSkipInfo: ATSplashSkipInfo? = null
) {
    /**
     * The ad from the latest show call; each call replaces it.
     */
    private var splashAd: ATSplashAd? = null

    fun show(container: ViewGroup) {
        val adListener = object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                // 超时后才加载好的广告不再展示
                if (!isTimeout) splashAd?.show(activity, container, adSkipInfo)
                // The caller and the global callback both hear of the load whether or not it timed
                // out; the global callback gets no ad info here.
                listener.onAdLoaded(isTimeout)
                TopOnHelper.globalCallback?.onAdLoaded(TopOnGlobalCallBack.AdType.SPLASH, null)
            }

            override fun onAdLoadTimeout() {
                // Only the caller's listener hears of the timeout.
                listener.onAdLoadTimeout()
            }

            override fun onNoAdError(adError: AdError?) {
                listener.onNoAdError(adError)
                TopOnHelper.globalCallback?.onAdLoadFailed(TopOnGlobalCallBack.AdType.SPLASH, adError)
            }

            override fun onAdShow(adInfo: ATAdInfo?) {
                listener.onAdShow(adInfo)
                TopOnHelper.globalCallback?.onAdShown(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
            }

            override fun onAdClick(adInfo: ATAdInfo?) {
                listener.onAdClick(adInfo)
                TopOnHelper.globalCallback?.onAdClicked(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
            }

            override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
                listener.onAdDismiss(adInfo, extraInfo)
                TopOnHelper.globalCallback?.onAdClosed(TopOnGlobalCallBack.AdType.SPLASH, adInfo, true)
            }
        }
        splashAd = ATSplashAd(activity, placementId, adListener, timeoutMillis, "").also { it.loadAd() }
    }
}
