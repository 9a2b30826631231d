/*
 * Shows an update prompt and, on confirmation, either downloads the new package into the app's
 * external files directory or opens an app store. show builds the AlertDialog and wires its
 * positive button to update. force decides whether the dialog can be dismissed, while
 * installPackageSwitch together with a non-null url chooses download over the store.
 */
package com.welsalia.common.module.update

import android.app.Activity
import android.app.AlertDialog
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.AppStoreUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import toast.ToastHelper
import java.io.File

/**
 * 升级弹窗：强制升级不可关闭；允许下载安装包时下载并安装，否则去应用商店
 */
class UpdateDialog(
    private val activity: Activity,
    private val content: String?,
    private val versionCode: Int,
    private val force: Boolean,
    private val installPackageSwitch: Boolean,
    private val url: String?
) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle("发现新版本")
            .setMessage(content)
            .setCancelable(!force)
            .setPositiveButton("立即更新") { _, _ -> update() }
            .apply { if (!force) setNegativeButton("以后再说", null) }
            .show()
            // 强制升级: 点击更新后弹窗不关闭
            .apply { if (force) getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { update() } }
    }

    private fun update() {
        if (installPackageSwitch && url != null) {
            ToastHelper.show(activity, "正在下载新版本")
            // Any exception thrown by the download or the save lands in this handler and shows the
            // failure toast instead of crashing.
            MainScope().launch(CoroutineExceptionHandler { _, _ -> ToastHelper.show(activity, "下载失败，请稍后再试") }) {
                val body = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).downloadFile(url)
                // For example, versionCode 12 saves to update_12.apk in the external files
                // directory.
                val path = File(activity.getExternalFilesDir(null), "update_$versionCode.apk").path
                withContext(Dispatchers.IO) { AppStoreUtil.saveFile(activity, body, path, null) }
            }
        } else if (!AppStoreUtil.gotoAppStore(activity, goOtherPage = true)) {
            ToastHelper.show(activity, "未找到应用商店")
        }
    }
}
