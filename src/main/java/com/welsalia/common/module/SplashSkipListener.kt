/*
 * Updates the splash screen's custom skip button with the remaining seconds on each ad tick.
 */
package com.welsalia.common.module

import com.anythink.splashad.api.ATSplashSkipAdListener

/**
 * 开屏广告自定义跳过按钮的倒计时
 */
class SplashSkipListener(private val activity: AhzySplashActivity) : ATSplashSkipAdListener {
    override fun onAdTick(duration: Long, remainder: Long) {
        // Whole seconds plus one: 2500 ms left shows "跳过 3", and 0 ms shows "跳过 1".
        activity.skipButton.text = "跳过 ${remainder / 1000 + 1}"
    }

    override fun isSupportCustomSkipView(isSupport: Boolean) {}
}
