/*
 * Suspend startup task that records one start/app_start statistic and then asks StatisticsUploader
 * to upload errors, in that order.
 */
package com.welsalia.common

import com.welsalia.statistics.StatisticsUploader
import kotlinx.coroutines.CoroutineScope

/**
 * 启动统计：记录一次启动，并上传之前的错误记录
 */
class StartupStatisticsTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        addStatistics("start", "app_start", null, null, true)
        StatisticsUploader.uploadErrors()
    }
}
