/*
 * Replays a failed error-report upload as a retry task. The stored JSON string is parsed, three
 * routing fields are taken out of it, and every key left over is forwarded as the payload to
 * uploadAction with retry set.
 */
package com.welsalia.advertising

import com.welsalia.common.AhzyCommonManager
import com.welsalia.retry.RetryManager
import org.json.JSONObject

/**
 * 推广上传错误处理
 */
internal class ErrorUploadHandler(
    private val advertisingService: StoreAdvertisingManager
) : RetryManager.RetryTask {
    override suspend fun execute(json: String?): Boolean {
        val jsonObject = JSONObject(json)
        val application = advertisingService.mApplication
        val channel = AhzyCommonManager.getChannel(application)
        // remove both reads and deletes each field, so these three keys never reach data; if a key
        // is missing, remove returns null and !! throws.
        val error_userid_type = jsonObject.remove("error_userid_type")!!.toString()
        val error_userid = jsonObject.remove("error_userid")!!.toString()
        val error_type = jsonObject.remove("error_type")!!.toString()
        val data = mutableMapOf<String, Any>()
        jsonObject.keys().forEach {
            data[it] = jsonObject[it]
        }
        // Only the first element of the returned pair decides success.
        return advertisingService.uploadAction(
            channel,
            error_userid_type,
            error_userid,
            error_type,
            data,
            retry = true
        ).first
    }
}
