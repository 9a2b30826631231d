/*
 * Status bar helpers that change the activity window: one setup makes the bar transparent with
 * content laid out under it, two calls set or clear the light-status-bar flag, and one reads the
 * bar height.
 */
package startup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏工具: 沉浸式(透明)状态栏, 浅色/深色状态栏图标, 状态栏高度
 */
object StatusBarUtil {
    /** 内容延伸到透明的状态栏下 */
    fun initStatusBar(activity: Activity) {
        val window = activity.window
        // Translucent status has to be cleared, and bar backgrounds drawn by the window, for
        // statusBarColor to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** 浅色状态栏: 深色图标和文字 */
    fun setLightStatusBar(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** 深色状态栏: 白色图标和文字 */
    fun setDarkStatusBar(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        // Clears only the light bit and keeps the other flags; a null activity or window does
        // nothing.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when no status_bar_height dimen is found.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
