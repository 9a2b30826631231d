/*
 * Coroutine body that uploads one behaviour event for a given channel and reports the outcome
 * through a callback. The channel decides the user id: "honor" sends id type "OAID" with
 * StoreAdvertisingManager.zeroKey, while every other channel sends "OTHER" with the Base64-encoded
 * device id. Any exception is logged and reported as (false, null) rather than propagated.
 */
package com.welsalia.advertising

import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.util.ErrorLogUtil
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * 其他渠道行为上传
 */
internal class OtherActionUploadLambda(
    private val channel: String,
    private val advertisingService: StoreAdvertisingManager,
    private val type: String,
    private val extra: Map<String, Any?>,
    private val callback: (Boolean?, Long?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = if (channel == "honor") {
                StoreAdvertisingManager.uploadActionDefault(
                    advertisingService,
                    channel,
                    "OAID",
                    StoreAdvertisingManager.zeroKey,
                    type,
                    extra
                )
            } else {
                val originalKey = DeviceUtil.getDeviceId(advertisingService.mApplication)
                // The device id is Base64-encoded before it is sent as the user id.
                val base64ConvertKey = ErrorLogUtil.base64Encode(originalKey)
                StoreAdvertisingManager.uploadActionDefault(
                    advertisingService,
                    channel,
                    "OTHER",
                    base64ConvertKey,
                    type,
                    extra
                )
            }
            // Both nullable parts of the result pair are passed to the callback unchanged.
            callback(result.first, result.second)
        } catch (e: Exception) {
            ErrorLogUtil.logError(AppLogger.TAG, "uploadOtherAction error: ${e.message}")
            // The callback still runs on failure, so the caller always receives an outcome.
            callback(false, null)
        }
    }
}
