/*
 * Splash screen that sets a light status bar, declares interstitial ads to preload under four
 * placement keys, and, once the inherited splash flow calls onSplashFinished, opens MainActivity
 * only when isHotLaunch is false and then finishes itself.
 */
package com.welsalia.kcb.module.splash

import android.content.Intent
import android.os.Bundle

import startup.StatusBarUtil

import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.module.AhzySplashActivity.PreLoadAdConfig
import com.welsalia.kcb.R
import com.welsalia.kcb.module.main.MainActivity
import com.welsalia.topon.TopOnGlobalCallBack

class SplashActivity : AhzySplashActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun loadSplashConfig() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.initStatusBar(this)
        StatusBarUtil.setLightStatusBar(this)
    }

    override fun onSplashFinished() {
        // When isHotLaunch is true only finish() runs, so no main screen is started from here.
        if (!isHotLaunch) {
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and drops
            // activities above it, rather than stacking a second copy.
            IntentBuilder(this).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
                .startActivity(MainActivity::class.java, null)
        }
        finish()
    }

    override val preloadConfigs: List<PreLoadAdConfig>
        get() = adConfigs

    /**
     * A single interstitial config covers all four placement keys, and preloadConfigs returns this
     * list.
     */
    private val adConfigs = listOf(
        PreLoadAdConfig(
            TopOnGlobalCallBack.AdType.INTERSTITIAL,
            arrayOf("inter_ad_home", "inter_ad_todo", "inter_ad_mine", "inter_ad_create")
        )
    )
}
