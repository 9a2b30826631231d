/*
 * Turns store-advertising events into statistics records passed to addStatistics. uploadAction
 * adds channel, id type and retry flag to the given map and passes it, as a JSONObject, together
 * with the event type and user id. uploadActionDefault first copies extras into a fresh map.
 * uploadActionInBackground launches on GlobalScope, so the work is not tied to any screen.
 */
package com.welsalia.advertising

import android.app.Application
import com.welsalia.common.addStatistics
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 应用商店推广（归因）事件：记入统计，随统计上传到 /product-config/app/login_log/list
 */
class StoreAdvertisingManager(val mApplication: Application) {

    suspend fun uploadAction(
        channel: String,
        useridType: String,
        userid: String,
        eventType: String,
        data: MutableMap<String, Any>,
        retry: Boolean = false
    ): Pair<Boolean, Long?> {
        // This changes the caller's map: these three keys overwrite any entries of the same name.
        data["channel"] = channel
        data["userid_type"] = useridType
        data["retry"] = retry
        addStatistics(eventType, "store_advertising", userid, JSONObject(data), false)
        // The result is fixed: success with no id, whatever addStatistics does.
        return Pair(true, null)
    }

    suspend fun doCollectAdIncome(body: StoreAdvertisingAdIncome, retry: Boolean): Boolean {
        addStatistics("ad_income", "store_advertising", null, null, false)
        return true
    }

    /** 后台上传行为（以设备号或 OAID 为用户标识） */
    fun uploadActionInBackground(
        channel: String,
        type: String,
        extra: Map<String, Any?>,
        callback: (Boolean?, Long?) -> Unit
    ) {
        GlobalScope.launch(block = OtherActionUploadLambda(channel, this, type, extra, callback))
    }

    companion object {
        /** 荣耀渠道使用的全零 OAID */
        const val zeroKey: String = "00000000-0000-0000-0000-000000000000"

        suspend fun uploadActionDefault(
            manager: StoreAdvertisingManager,
            channel: String,
            idType: String,
            id: String,
            type: String,
            extra: Map<String, Any?>
        ): Pair<Boolean?, Long?> {
            val data = mutableMapOf<String, Any>()
            // Null values are dropped because the map holds only non-null values. For example,
            // {a=1, b=null} passes on just a=1, plus the three keys uploadAction adds.
            extra.forEach { (key, value) -> if (value != null) data[key] = value }
            return manager.uploadAction(channel, idType, id, type, data)
        }
    }
}
