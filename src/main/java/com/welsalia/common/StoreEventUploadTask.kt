/*
 * Coroutine task that uploads one store event: the item's event type plus a map that holds its
 * opValue under "opValue".
 */
package com.welsalia.common

import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import kotlinx.coroutines.CoroutineScope

/**
 * 广告展示次数达到配置值后的商店推广事件上报
 */
class StoreEventUploadTask(private val item: StoreAdvertisingEventOp) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AhzyCommonManager.uploadStoreEvent(item.eventType, mapOf("opValue" to item.opValue))
    }
}
