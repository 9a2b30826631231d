package com.welsalia.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welsalia.base.util.AppInstallUtil
import com.welsalia.common.AhzyCommonManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import okhttp3.ResponseBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object AppStoreUtil {

    // 强制跳转到应用商店
    @JvmStatic
    fun gotoAppStore(context: Context, specifiedChannel: String? = null, specifiedAppId: String? = null, goOtherPage: Boolean = false): Boolean {
        // specifiedAppId falls back to this app's own package name.
        val uri = Uri.parse("market://details?id=${specifiedAppId ?: context.packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // NEW_TASK is needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val channel = specifiedChannel ?: AhzyCommonManager.getChannel(context)

        var pkgName: String? = null
        var secondaryPkgName: String? = null
        // An unknown channel leaves pkgName null. Honor uses the same store package as huawei.
        when (channel) {
            "xiaomi" -> pkgName = "com.xiaomi.market"
            "huawei" -> pkgName = "com.huawei.appmarket"
            "honor" -> pkgName = "com.huawei.appmarket"
            "oppo" -> {
                pkgName = "com.oppo.market"
                secondaryPkgName = "com.heytap.market"
            }

            "vivo" -> pkgName = "com.bbk.appstore"
            "qq" -> pkgName = "com.tencent.android.qqdownloader" //应用宝
            "baidu" -> pkgName = "com.baidu.appsearch"
        }

        // Only oppo has a fallback store. For example, if com.oppo.market is absent but
        // com.heytap.market is installed, the intent targets heytap; otherwise pkgName becomes
        // null.
        if (AppInstallUtil.isAppInstalled(context, pkgName).not()) {
            pkgName = if (secondaryPkgName != null && AppInstallUtil.isAppInstalled(context, secondaryPkgName)) {
                secondaryPkgName
            } else {
                null
            }
        }

        if (pkgName != null) {
            intent.setPackage(pkgName)
        } else if (goOtherPage.not()) {
            // 没有找到应用商店，且不需要跳转到其他页面
            return false
        }
        // Any failure to start the activity is logged and reported as false, not thrown.
        return try {
            context.startActivity(intent)
            true
        } catch (e: java.lang.Exception) {
            AppLogger.info("gotoAppStore, e: ${e.message}")
            false
        }
    }

    /**
     * 下载应用到本地
     */
    suspend fun saveFile(context: Context, body: ResponseBody, destinationPath: String, listener: ((Long, Long) -> Unit)?) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        val fileReader = ByteArray(2048)
        var fileSizeDownloaded = 0L

        try {
            AppLogger.info("saveFile: body content length: %s", body.contentLength())
            inputStream = body.byteStream()

            // The body goes to the temp file, so destinationPath only appears once writing has
            // finished; a stale temp file from an earlier run is deleted first.
            val tempDestinationFile = File("$destinationPath.tmp")
            tempDestinationFile.delete()
            tempDestinationFile.parentFile?.run{
                if (!exists()) mkdirs()
            }
            tempDestinationFile.createNewFile()

            outputStream = tempDestinationFile.outputStream()

            while (true) {
                val read = inputStream.read(fileReader)
                if (read == -1) {
                    break
                }
                outputStream.write(fileReader, 0, read)

                fileSizeDownloaded += read.toLong()

                // The listener gets the total length and the running byte count once per chunk.
                // For a 5000-byte body with full reads, it sees 2048, 4096 and then 5000.
                withContext(Dispatchers.Main) {
                    listener?.invoke(
                        body.contentLength(),
                        fileSizeDownloaded
                    )
                }
            }

            outputStream.flush()

            val destinationFile = File(destinationPath)
            // If the rename fails, the error is only logged, no install happens, and the function
            // returns normally.
            if (tempDestinationFile.renameTo(destinationFile).not()) {
                AppLogger.error("saveFile: rename fail")
            } else {
                AppInstallUtil.installApk(context, destinationPath)
            }
        } catch (e: FileNotFoundException) {
            // Errors are logged and rethrown, so callers must handle failed downloads.
            AppLogger.error("saveFile: FileNotFoundException ")
            throw e
        } catch (e: Exception) {
            AppLogger.error("saveFile: IOException ${e.message}")
            throw e
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                AppLogger.error("close stream fail IOException ${e.message}")
            } catch (e: Exception) {
                AppLogger.error("close stream fail ${e.message}")
            }
        }
    }
}
