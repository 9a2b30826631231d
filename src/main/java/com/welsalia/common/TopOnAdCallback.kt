/*
 * Routes global TopOn ad callbacks into logging, analytics events and the application's show hook.
 * Splash and interstitial ads get the show hook from onAdShown, and reward ads get it from
 * onAdShowFailed. onAdShowFailed also sends reward ads' background report and Show event. Load
 * failures show an error dialog only on the test channel.
 */
package com.welsalia.common

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.plugin.IGravityEnginePlugin
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.rainy.dialog.DialogHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger

class TopOnAdCallback(private val application: AhzyApplication) : TopOnGlobalCallBack {

    override fun onAdShown(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) {
        AppLogger.log("adShow, adType: $adType, adInfo: $info")
        // Only splash and interstitial run the application show hook here; reward ads reach it
        // from onAdShowFailed.
        if (adType in listOf(TopOnGlobalCallBack.AdType.SPLASH, TopOnGlobalCallBack.AdType.INTERSTITIAL)) {
            AhzyApplication.onAdShown(application, info)
        }
        // Reward ads are reported from onAdShowFailed, so they are skipped here; a null info skips
        // the report for any type.
        if (adType != TopOnGlobalCallBack.AdType.REWARD) {
            info?.also {
                // The report is suspend work launched in GlobalScope, so this callback returns
                // without waiting and the coroutine is not bound to any lifecycle.
                GlobalScope.launch {
                    AdEventReportLambda(it, adType)()
                }
            }
        }
        // Sent for every ad type, whether or not info is null.
        AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.Show)
    }

    override fun onAdClosed(
        adType: TopOnGlobalCallBack.AdType,
        info: ATAdInfo?,
        isPlayOver: Boolean
    ) {
        AppLogger.log("adVideoEnd, adType: $adType, adInfo: $info, isPlayOver: $isPlayOver")
    }

    override fun onAdShowFailed(
        adType: TopOnGlobalCallBack.AdType,
        info: ATAdInfo?
    ) {
        AppLogger.log("adVideoStart, adType: $adType, adInfo: $info")
        // For reward ads this callback runs the show handling that onAdShown leaves out for them:
        // application hook, background report and Show event.
        if (adType == TopOnGlobalCallBack.AdType.REWARD) {
            AhzyApplication.onAdShown(application, info)
            info?.also {
                GlobalScope.launch {
                    AdEventReportLambda(it, adType)()
                }
            }
            AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.Show)
        }
        // PlayStart is reported for every ad type, after the reward-only block.
        AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.PlayStart)
    }

    override fun onAdLoadFailed(
        adType: TopOnGlobalCallBack.AdType,
        e: AdError?
    ) {
        AppLogger.log("adError, adType: $adType, adError: $e")
        // The dialog appears only on the "test" channel and only when the top activity is a
        // FragmentActivity; otherwise the failure is only logged.
        if (AhzyCommonManager.getChannel(application) == "test") {
            (application.activityCallbacks.topActivity as? FragmentActivity)?.also { activity ->
                DialogHelper.bindDialog(AdLoadErrorDialogBuilder(adType, e)).show(activity)
            }
        }
    }

    override fun onAdSourceChanged(info: ATAdInfo?) {
        AppLogger.log("adReward, adInfo: $info")
    }

    override fun onAdDisplayed(
        adType: TopOnGlobalCallBack.AdType,
        info: ATAdInfo?
    ) {
        AppLogger.log("adClose, adType: $adType, adInfo: $info")
    }

    override fun onAdLoaded(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) {
        AppLogger.log("adLoad, adType: $adType, adInfo: $info")
        // Load and click are forwarded as analytics events; the other callbacks besides show only
        // log.
        AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.Load)
    }

    override fun onAdClicked(adType: TopOnGlobalCallBack.AdType, info: ATAdInfo?) {
        AppLogger.log("adClick, adType: $adType, adInfo: $info")
        AhzyCommonManager.onAdEvent(adType, IGravityEnginePlugin.AdEvent.Click)
    }
}
