package com.welsalia.kcb.module.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.topon.InterstitialAdController
import com.welsalia.kcb.databinding.ActivityMainBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import startup.StatusBarUtil
import tab.TabClickListener

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>() {

    override val viewModel: MainViewModel by viewModel()
    private var tabSetup: MainTabSetup? = null

    /** 广告冷却标记，2 秒后重置，防止重复触发 */
    private var adCooldown = false

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.initStatusBar(this)
        StatusBarUtil.setLightStatusBar(this)

        (mViewBinding as ActivityMainBinding).lifecycleOwner = this
        (mViewBinding as ActivityMainBinding).viewModel = viewModel
        (mViewBinding as ActivityMainBinding).page = this

        // Tab 初始化，默认选中首页
        if (tabSetup == null) {
            // The null guard builds and initialises the tab host only once per activity instance.
            tabSetup = MainTabSetup((mViewBinding as ActivityMainBinding).tabhost, supportFragmentManager, this).apply {
                init()
            }
            (mViewBinding as ActivityMainBinding).tabhost.currentTab = 1
        }
        // 为每个 Tab 设置点击监听
        tabSetup?.let { setup ->
            val tabClick = TodoHomeMineTabClick(this)
            setup.mTabHost.let { host ->
                for (i in 0 until host.tabWidget.childCount) {
                    val view = host.tabWidget.getChildTabViewAt(i)
                    view.setOnClickListener(TabClickListener(tabClick, i, setup))
                }
            }
        }
    }

    /** 回到首页时按冷却时间加载插屏广告 */
    override fun onResume() {
        super.onResume()
        // With no setup yet, the index falls back to 0, so no ad loads.
        val currentTab = tabSetup?.mTabHost?.currentTab ?: 0
        // 索引 1 为首页 Tab
        if (currentTab == 1 && !adCooldown) {
            // Set before loading, so a resume during the load is skipped; if the callback never
            // runs, the flag stays set.
            adCooldown = true
            interstitialAd.loadAd {
                // Tied to the lifecycle, so the reset is cancelled if the activity is destroyed
                // within the 2000 ms.
                lifecycleScope.launch {
                    delay(2000)
                    adCooldown = false
                }
            }
        }
    }
    /** 插屏广告控制器，懒加载使用 inter_ad_home 广告位 */
    private val interstitialAd by lazy { InterstitialAdController(this, "inter_ad_home") }
}
