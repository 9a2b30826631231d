/*
 * Turns the result of an OAID lookup into one user-action upload and hands the outcome to the
 * caller's callback. A lookup error or an empty OAID sends the action through the manager's
 * background upload path. A usable OAID instead starts a coroutine that uploads with the OAID as
 * the identifier.
 */
package com.welsalia.advertising

import com.welsalia.common.util.ErrorLogUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import oaid.OaidCallback

/**
 * OAID获取回调，OAID不为空时上传行为记录
 */
internal class OaidFetchCallback(
    private val advertisingService: StoreAdvertisingManager,
    private val channel: String,
    private val type: String,
    private val extra: Map<String, Any?>,
    private val callback: (Boolean?, Long?) -> Unit
) : OaidCallback {
    override fun onOAIDGetError() {
        ErrorLogUtil.logError(
            AppLogger.TAG,
            "storeAdvertisingUserActionUpload imei and oaid are null"
        )
        // Even when the lookup fails, the action is still uploaded without an OAID.
        advertisingService.uploadActionInBackground(channel, type, extra, callback)
    }

    override fun onOAIDGetComplete(oaid: String?) {
        if (oaid.isNullOrEmpty()) {
            advertisingService.uploadActionInBackground(channel, type, extra, callback)
        } else {
            // GlobalScope ties the upload to no lifecycle, and the callback runs on a coroutine
            // dispatcher thread, not the caller's.
            GlobalScope.launch {
                try {
                    val uploadResult = StoreAdvertisingManager.uploadActionDefault(
                        advertisingService,
                        channel,
                        "OAID",
                        oaid,
                        type,
                        extra
                    )
                    callback.invoke(uploadResult.first, uploadResult.second)
                } catch (e: Exception) {
                    ErrorLogUtil.logError(
                        AppLogger.TAG,
                        "onOAIDGetComplete storeAdvertisingUserActionUpload error: ${e.message}"
                    )
                    // A failure is reported as false with no Long, so this branch still calls
                    // back.
                    callback.invoke(false, null)
                }
            }
        }
    }
}
