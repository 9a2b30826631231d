/*
 * Loads an interstitial ad when the audit switch named by switchKey allows it, and reports
 * completion through a single onDone callback. loadAd stores that callback so the shared
 * InterstitialCallback can call it when the video fails or the ad closes. A failed auto-load also
 * calls it, and a disallowed switch calls it at once.
 */
package com.welsalia.common.topon

import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.welsalia.common.util.AuditChecker
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.welsalia.topon.module.interstitial.InterstitialCallback

/**
 * 页面插屏广告：开关 [switchKey] 打开时加载并展示；没有广告、出错或关闭后回调 onDone
 */
class InterstitialAdController(private val activity: FragmentActivity, private val switchKey: String) {

    private var onDone: () -> Unit = {}

    private val callback = object : InterstitialCallback {
        override fun onInterstitialAdClicked(adInfo: ATAdInfo) {}

        override fun onInterstitialAdShow(adInfo: ATAdInfo) {}

        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {}

        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {}

        override fun onInterstitialAdVideoError(adError: AdError?) = onDone()

        override fun onInterstitialAdClose(adInfo: ATAdInfo) = onDone()
    }

    /**
     * Created lazily, so nothing is built when the switch is off and loadAd returns early.
     */
    private val helper by lazy { InterstitialAdHelper(activity, activity, callback) }

    fun loadAd(onDone: () -> Unit) {
        if (!AuditChecker.isOperationAllowed(switchKey)) {
            onDone()
            return
        }
        // Stored before load so the callback object reaches the latest onDone; a later loadAd
        // replaces it.
        this.onDone = onDone
        helper.load(PLACEMENT_ID, null, object : ATInterstitialAutoLoadListener {
            override fun onInterstitialAutoLoaded(placementId: String?) {}

            override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) = onDone()
        })
    }

    companion object {
        const val PLACEMENT_ID = "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"
    }
}
