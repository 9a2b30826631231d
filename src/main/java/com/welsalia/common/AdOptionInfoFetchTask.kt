/*
 * Fetches ad option info through the application's API, sending version code, channel and
 * Base64-encoded device id, and stores the result in AuditChecker.adOptionInfo.
 */
package com.welsalia.common

import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.util.AuditChecker
import com.welsalia.common.util.ErrorLogUtil
import com.welsalia.kcb.MyApplication
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class AdOptionInfoFetchTask(
    private val application: AhzyApplication,
    private val umengChannel: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            application.mAhzyApi.getAdOptionInfo(
                "YOUR_AD_OPTION_APP_KEY",
                (application as MyApplication).versionCode,
                umengChannel,
                ErrorLogUtil.base64Encode(DeviceUtil.getDeviceId(application))
            )
        }.onFailure {
            // Rethrowing cancellation lets the coroutine stop rather than count as a failed fetch.
            if (it is CancellationException) throw it
            AppLogger.logError("getAdOptionInfo error: ${it.message}")
        }.also {
            // Runs on both outcomes, so a failure overwrites any earlier value with null.
            AuditChecker.adOptionInfo = it.getOrNull()
        }
    }
}
