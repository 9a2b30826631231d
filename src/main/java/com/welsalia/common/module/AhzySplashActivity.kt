/*
 * Base splash screen that shows a splash ad only after the user has accepted an agreement, which
 * is stored as a flag in shared preferences. On a cold launch it first runs the application's
 * post-agreement setup, then polls the audit checker for ad option info before handing over to the
 * parent class's splash ad flow. Once the ad is shown on a cold launch, reward and interstitial
 * ads from the subclass's preloadConfigs are preloaded. Every coroutine runs in a main scope that
 * onDestroy cancels, and progress counts from 0 to 100 while the ad loads.
 */
package com.welsalia.common.module

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyApplication
import com.welsalia.common.R
import com.welsalia.common.util.AuditChecker
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.welsalia.topon.module.reward.RewardAdHelper
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import dialog.AgreementDialog
import util.DensityUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AhzySplashActivity : TopOnSplashAdActivity(), CoroutineScope {

    /**
     * Delegates to the MainScope below, so every launch in this class runs on the main thread and
     * is stopped by the cancel() in onDestroy.
     */
    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()

    var isHotLaunch: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so any parent logic that runs during onCreate already sees
        // the right launch type.
        isHotLaunch = intent.getBooleanExtra("hot_launch", false)
        super.onCreate(savedInstanceState)
    }

    final override fun onDestroy() {
        // Cancels the polling and progress loops so they cannot call into a destroyed activity.
        cancel()
        super.onDestroy()
    }

    abstract val preloadConfigs: List<PreLoadAdConfig>?

    final override fun getSkipInfo(): ATSplashSkipInfo? = splashSkipInfo
    /**
     * Also passed to the ATSplashAd request in launchSplashAd.
     */
    final override fun getTimeoutMillis(): Int = 10000

    val skipButton: QMUIRoundButton by lazy {
        QMUIRoundButton(this).apply {
            val activity = this@AhzySplashActivity
            val tenDp = DensityUtil.dpToPx(10, activity)
            val fourDp = DensityUtil.dpToPx(4, activity)

            // Sizes come out as 60dp wide, 32dp high (3.2 × 10dp, truncated) with a 40dp top
            // margin; only the FrameLayout branch can set gravity END, while plain
            // MarginLayoutParams has no gravity field.
            layoutParams = if (activity.findViewById<View>(R.id.splashAdContainer) is FrameLayout) {
                FrameLayout.LayoutParams(tenDp * 6, (tenDp * 3.2).toInt()).also {
                    it.topMargin = fourDp * 10
                    it.leftMargin = tenDp
                    it.rightMargin = tenDp
                    it.gravity = Gravity.END
                }
            } else {
                ViewGroup.MarginLayoutParams(tenDp * 6, (tenDp * 3.2).toInt()).also {
                    it.topMargin = fourDp * 10
                    it.leftMargin = tenDp
                    it.rightMargin = tenDp
                }
            }
            gravity = Gravity.CENTER
            setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
            (background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(true)
            textSize = 10F
            setTextColor(Color.WHITE)
            text = "跳过 5"
        }
    }
    /**
     * Built on first use by getSkipInfo, which in turn creates the skip button.
     */
    private val splashSkipInfo: ATSplashSkipInfo by lazy {
        ATSplashSkipInfo(skipButton, SplashSkipListener(this))
    }

    @CallSuper
    final override fun onAdShown() {
        // Preloading is skipped on hot launches. A config is kept if at least one of its switchers
        // is allowed, so an empty adSwitcherArr drops it, and a null list preloads nothing.
        if (!isHotLaunch) {
            preloadConfigs
                ?.filter { it.adSwitcherArr.any { adSwitcher -> AuditChecker.isOperationAllowed(adSwitcher) } }
                ?.forEach { config ->
                    when (config.adType) {
                        TopOnGlobalCallBack.AdType.REWARD -> {
                            // preloadOnly is set before load so the helper fetches the ad without
                            // being asked to show it.
                            RewardAdHelper(this, this).apply { preloadOnly = true }.load(config.placementId, null)
                        }

                        TopOnGlobalCallBack.AdType.INTERSTITIAL -> {
                            InterstitialAdHelper(this, this, null).apply { preloadOnly = true }
                                .load(config.placementId, null, null)
                        }

                        else -> {}
                    }
                }
        }
    }

    final override fun startSplashAd() {
        // The preferences file is named after the package; a missing flag counts as not agreed.
        val share = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val sp_is_agreement = share.getBoolean("sp_is_agreement", false)
        if (!sp_is_agreement) {
            // The dialog reports the user's choice: declining finishes the splash at once, and
            // accepting follows the same path as an agreement already on record.
            AgreementDialog(this, Consumer { sp_is_agreement: Boolean ->
                if (sp_is_agreement) {
                    if (isHotLaunch) {
                        launchSplashAd()
                    } else {
                        (application as AhzyApplication).initAfterAgreement {
                            // 判断是否开启开屏广告
                            if (AuditChecker.isOperationAllowed("splash_ad")) {
                                launchSplashAd()
                                // Ticks progress by one every 100 ms after a 100 ms wait, so it
                                // reaches 100 after about 10.1 s, close to the 10000 ms timeout.
                                launch {
                                    delay(100L)
                                    while (progress.value!! < 100) {
                                        progress.value = progress.value!! + 1
                                        delay(100L)
                                    }
                                }
                            } else {
                                // 不需要开屏广告
                                onSplashFinished()
                            }
                        }
                    }
                } else {
                    // Declining the agreement skips both the setup and the ad.
                    onSplashFinished()
                }
            }).show()
        } else {
            if (isHotLaunch) {
                launchSplashAd()
            } else {
                (application as AhzyApplication).initAfterAgreement {
                    // 判断是否开启开屏广告
                    if (AuditChecker.isOperationAllowed("splash_ad")) {
                        launchSplashAd()
                        launch {
                            delay(100L)
                            while (progress.value!! < 100) {
                                progress.value = progress.value!! + 1
                                delay(100L)
                            }
                        }
                    } else {
                        onSplashFinished()
                    }
                }
            }
        }
    }

    fun launchSplashAd() {
        // While ad option info is missing, splash config is requested again and a splash ad load
        // is issued with the same timeout.
        if (AuditChecker.isAdOptionInfoMissing()) {
            // 预请求下一个开屏广告，缓存起来
            loadSplashConfig()
            ATSplashAd(application, "YOUR_TOPON_SPLASH_PLACEMENT_ID", null, getTimeoutMillis(), "").loadAd()
        }

        // Polls once a second: i is 1 at the first check (1 s), and if the info is still missing
        // at i == 10 (about 10 s), the parent flow starts anyway.
        launch {
            // 每秒检查一次，最多 10 次
            delay(1_000L)
            var i = 1
            while (true) {
                if (AuditChecker.isAdOptionInfoMissing()) {
                    if (i == 10) {
                        callSuperStartSplashAd()
                        break
                    } else {
                        i++
                        delay(1_000L)
                    }
                } else {
                    // Once the info is present, the splash_ad switch decides between showing the
                    // ad and finishing straight away.
                    if (AuditChecker.isOperationAllowed("splash_ad")) {
                        callSuperStartSplashAd()
                    } else {
                        // 不需要开屏广告
                        onSplashFinished()
                    }
                    break
                }
            }
        }
    }

    /**
     * Goes straight to the parent's startSplashAd, because this class overrides it to add the
     * agreement gate, and calling it here would show the dialog again.
     */
    private fun callSuperStartSplashAd() {
        super.startSplashAd()
    }

    /**
     * Starts at 0 and is only raised by the loops in startSplashAd.
     */
    val progress = MutableLiveData(initialValue)

    companion object {
        const val initialValue = 0
    }

    /**
     * Equality compares placementId, adType and adSwitcherArr element by element, because array
     * equals alone only checks identity. placementId is the same value in every instance, so it
     * never tells two configs apart.
     */
    class PreLoadAdConfig(
        val adType: TopOnGlobalCallBack.AdType,
        val adSwitcherArr: Array<String>
    ) {
        val placementId: String = "YOUR_TOPON_PRELOAD_PLACEMENT_ID"

        override fun toString(): String {
            return "PreLoadAdConfig(placementId=$placementId, adType=$adType, adSwitcherArr=${this.adSwitcherArr.contentToString()})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PreLoadAdConfig) {
                return false
            }
            if (placementId != other.placementId) {
                return false
            }
            if (adType != other.adType) {
                return false
            }
            if (!adSwitcherArr.contentEquals(other.adSwitcherArr)) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Hashes the same three parts with the factor 31, using the array's content hash, so
            // configs that are equal also hash equally.
            return (placementId.hashCode() * 31 + adType.hashCode()) * 31 + adSwitcherArr.contentHashCode()
        }
    }

}
