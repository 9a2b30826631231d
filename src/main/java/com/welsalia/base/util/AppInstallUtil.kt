/*
 * Package helpers: one checks whether a package is installed, the other opens the system installer
 * for an apk shared through this app's FileProvider.
 */
package com.welsalia.base.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import java.io.File

object AppInstallUtil {

    /**
     * A null name counts as not installed. getPackageInfo throws NameNotFoundException for a
     * missing package, which becomes false.
     */
    fun isAppInstalled(context: Context, packageName: String?): Boolean = packageName != null && try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * 打开系统安装界面安装 apk
     */
    fun installApk(context: Context, path: String) {
        // The read-URI flag lets the installer open the content URI; NEW_TASK allows starting from
        // a non-activity context.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path)), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
