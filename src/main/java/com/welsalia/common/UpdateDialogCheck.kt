/*
 * Decides whether to show an update dialog on the given activity by comparing the app's version
 * code with AhzyCommonManager.updateInfo. updateInfo must be set before invoke is called, or the
 * !! accesses throw. The cases are checked in order: alwaysShowDialog, then a forced update within
 * the version limits, then a recommended update that is throttled through a counter and a
 * timestamp in SharedPreferences. The result is true exactly when a dialog was shown.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context
import com.welsalia.common.module.update.UpdateDialog
import java.util.Calendar
import java.util.Locale

internal class UpdateDialogCheck(
    private val app: Application,
    private val alwaysShowDialog: Boolean,
    private val activity: Activity
) {

    /**
     * 是否显示升级弹窗
     * 提醒逻辑：
     * 1、已升级：不弹窗；
     * 2、升级为强制升级：直接弹窗；
     * 3、升级为推荐升级：前[remindCount]次弹窗，之后隔一天弹窗
     */
    suspend operator fun invoke(): Boolean {
        val versionCode = (app as IAhzyParamsProvider).getVersionCode()
        // Only a strictly higher server versionCode qualifies; an equal or lower one returns false
        // right away.
        return if ((AhzyCommonManager.updateInfo!!.versionCode) > versionCode) {
            if (alwaysShowDialog) {
                UpdateDialog(
                    activity,
                    AhzyCommonManager.updateInfo!!.content,
                    AhzyCommonManager.updateInfo!!.versionCode,
                    false,
                    AhzyCommonManager.updateInfo!!.installPackageSwitch,
                    AhzyCommonManager.updateInfo!!.url
                ).show()
                true
            } else if (AhzyCommonManager.updateInfo!!.forceStatus &&
                versionCode >= (AhzyCommonManager.updateInfo!!.lowerLimit
                    ?: 0) && versionCode <= (AhzyCommonManager.updateInfo!!.upperLimit
                    ?: Int.MAX_VALUE)
            ) {
                //强制升级
                UpdateDialog(
                    activity,
                    AhzyCommonManager.updateInfo!!.content,
                    AhzyCommonManager.updateInfo!!.versionCode,
                    true,
                    AhzyCommonManager.updateInfo!!.installPackageSwitch,
                    AhzyCommonManager.updateInfo!!.url
                ).show()
                true
            } else if (AhzyCommonManager.updateInfo!!.recommendStatus) {
                //推荐升级
                val context = activity
                // Example with remindCount 2: the first two calls show the dialog (count becomes
                // 2), and further calls return false until more than 24 h have passed since the
                // last recorded show.
                val updateTipCount = AhzyCommonManager.updateInfo!!.remindCount
                val EVERY_DAY_TIP_COUNT = updateTipCount
                // The preferences file is named after the package, so these two keys share that
                // file with anything else that uses it.
                val sp =
                    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                val editor = sp.edit()
                val SP_KEY_UPDATETIP_TIMES = "sp_update_dialog_tip_times"
                val SP_KEY_UPDATETIP_LAST_TIME = "sp_update_dialog_tip_last_time"
                var tipTime = sp.getInt(SP_KEY_UPDATETIP_TIMES, 0)
                var lastTipTime = sp.getLong(SP_KEY_UPDATETIP_LAST_TIME, 0L)
                // Each show inside the allowance increments the counter and stamps the current
                // time, so the 24 h gap is measured from the latest show.
                val needTip = if (tipTime < EVERY_DAY_TIP_COUNT) {
                    editor.putInt(SP_KEY_UPDATETIP_TIMES, ++tipTime).apply()
                    val curTime = Calendar.getInstance(Locale.CHINA).timeInMillis
                    editor.putLong(SP_KEY_UPDATETIP_LAST_TIME, curTime)
                    editor.apply()
                    true
                } else {
                    val curTime = Calendar.getInstance(Locale.CHINA).timeInMillis
                    // 24 × 60 × 60 × 1000 = 86,400,000 ms.
                    val tipTwiceAfter = 24 * 60 * 60 * 1000L// 隔xxx个小时再提示
                    val deltaTime = curTime - lastTipTime
                    // After the gap, the counter is reset to 0 instead of 1. With remindCount 2,
                    // this show is followed by two more unthrottled shows before waiting starts
                    // again.
                    if (deltaTime > tipTwiceAfter) {
                        editor.putInt(SP_KEY_UPDATETIP_TIMES, 0)
                        editor.putLong(
                            SP_KEY_UPDATETIP_LAST_TIME,
                            Calendar.getInstance(Locale.CHINA).timeInMillis
                        )
                        editor.apply()
                        true
                    } else {
                        false
                    }
                }
                // Recommended updates always open the dialog as non-forced (the fourth argument is
                // false).
                if (needTip) {
                    UpdateDialog(
                        activity,
                        AhzyCommonManager.updateInfo!!.content,
                        AhzyCommonManager.updateInfo!!.versionCode,
                        false,
                        AhzyCommonManager.updateInfo!!.installPackageSwitch,
                        AhzyCommonManager.updateInfo!!.url
                    ).show()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }
}
