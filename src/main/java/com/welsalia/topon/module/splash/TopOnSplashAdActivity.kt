/*
 * Base splash screen that sets its layout in onCreate, then builds a SplashAdHelper for a fixed
 * placement and shows the ad in splashAdContainer. Subclasses supply the config, the skip button
 * info and the finish action, and may react to the ad being shown. onSplashFinished is reached by
 * dismiss, by timeout or by a no-ad error. A timeout flag stops a no-ad error that arrives after a
 * timeout from finishing again.
 */
package com.welsalia.topon.module.splash

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welsalia.topon.R
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo

/**
 * 开屏广告界面
 */
abstract class TopOnSplashAdActivity : FragmentActivity() {

    open fun getLayoutId() = R.layout.activity_topon_splash

    abstract fun loadSplashConfig()

    // 设置开屏广告超时时长。
    open fun getTimeoutMillis() = 5000

    // 设置开屏广告跳过按钮信息
    abstract fun getSkipInfo(): ATSplashSkipInfo?

    abstract fun onSplashFinished()

    open fun onAdShown() {

    }

    /**
     * Set only in onAdLoadTimeout and read only in onNoAdError.
     */
    private var adLoadTimedOut = false

    open fun startSplashAd() {
        // Called before getTimeoutMillis and getSkipInfo are read.
        loadSplashConfig()

        // 设置开屏广告超时时长。
        val timeoutMillis = getTimeoutMillis()
        val listener = object : SplashAdListener {
            override fun onAdLoaded(isTimeOut: Boolean) {
            }

            override fun onNoAdError(adError: AdError?) {
                // Skipped after a timeout, because onAdLoadTimeout has already called
                // onSplashFinished.
                if (!adLoadTimedOut) {
                    onSplashFinished()
                }
            }

            override fun onAdShow(adInfo: ATAdInfo?) {
                onAdShown()
            }

            override fun onAdClick(adInfo: ATAdInfo?) {
            }

            override fun onAdDismiss(adInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
                onSplashFinished()
            }

            override fun onAdLoadTimeout() {
                adLoadTimedOut = true
                onSplashFinished()
            }
        }
        SplashAdHelper(
            this, this, "your_splash_placement_id",
            timeoutMillis,
            listener,
            adSkipInfo = getSkipInfo()
        ).show(findViewById(R.id.splashAdContainer))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before startSplashAd, which finds splashAdContainer in this layout.
        setContentView(getLayoutId())

        // 开始开屏广告加载和展示
        startSplashAd()
    }
}
