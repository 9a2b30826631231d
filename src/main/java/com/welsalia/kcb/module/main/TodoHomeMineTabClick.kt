/*
 * Tab click callback for the main screen: moves the tab host to the tapped index, unless the
 * activity is already finishing.
 */
package com.welsalia.kcb.module.main

import tab.BaseTabSetup

/**
 * 主页底部标签（待办 / 课表 / 我的）的点击：切到点中的标签
 */
class TodoHomeMineTabClick(private val activity: MainActivity) : (Int, BaseTabSetup) -> Unit {
    override fun invoke(index: Int, setup: BaseTabSetup) {
        if (!activity.isFinishing) {
            setup.mTabHost.currentTab = index
        }
    }
}
