/*
 * Base main-screen activity that hides the top bar, asks the common manager for its update dialog
 * on creation, and only lets the back key leave after two presses within 2000 ms.
 */
package com.welsalia.common.module.main

import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.base.AhzyViewModel

import toast.ToastHelper

import kotlinx.coroutines.launch

abstract class AhzyMainActivity<VB : ViewBinding, VM : AhzyViewModel> : BaseVMActivity<VB, VM>() {

    final override fun hasTopBar(): Boolean = false

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch {
            AhzyCommonManager.showUpdateDialog(this@AhzyMainActivity, false)
        }
    }

    /**
     * Starts at 0, so the first press always gives a huge gap and only shows the hint.
     */
    private var lastBackPressTime: Long = 0
    final override fun onBackPressed() {
        val currentBackPressTime = System.currentTimeMillis()
        // Example: presses at 10000 and 11500 differ by 1500, so the second one exits; presses at
        // 10000 and 12500 differ by 2500, so the second one just restarts the timer.
        if (currentBackPressTime - lastBackPressTime < 2000) {
            // 双击退出应用
            super.onBackPressed()
        } else {
            // 第一次按下返回键，更新时间并提示
            lastBackPressTime = currentBackPressTime
            ToastHelper.show(this, "再点击一次返回桌面")
        }
    }
}
