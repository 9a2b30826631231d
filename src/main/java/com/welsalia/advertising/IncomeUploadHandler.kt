/*
 * Retry task that rebuilds a StoreAdvertisingAdIncome from stored JSON using Koin's Moshi instance
 * and resends it through doCollectAdIncome with retry set.
 */
package com.welsalia.advertising

import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.retry.RetryManager
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

/**
 * 收入采集统计上传的重试任务
 */
internal class IncomeUploadHandler(
    private val advertisingService: StoreAdvertisingManager
) : RetryManager.RetryTask {
    override suspend fun execute(json: String?): Boolean {
        val body = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            .adapter(StoreAdvertisingAdIncome::class.java).fromJson(json)!!
        return advertisingService.doCollectAdIncome(body, true)
    }
}
