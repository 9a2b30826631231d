/*
 * Runs as a coroutine task that records an "ad_show" statistic labelled "ad" with the shown ad's
 * scenario id.
 */
package com.welsalia.common

import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 开屏、插屏广告展示的统计
 */
class AdShowReportTask(private val info: ATAdInfo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        addStatistics("ad_show", "ad", info.scenarioId, null, false)
    }
}
