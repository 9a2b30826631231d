/*
 * Reports an ad event statistic when invoked: the event is "ad_event", labelled with the ad type's
 * enum name and the ad's scenario id.
 */
package com.welsalia.common

import com.anythink.core.api.ATAdInfo
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * 广告展示事件统计（按广告类型）
 */
class AdEventReportLambda(
    private val info: ATAdInfo,
    private val type: TopOnGlobalCallBack.AdType
) {
    suspend operator fun invoke() {
        addStatistics("ad_event", type.name, info.scenarioId, null, false)
    }
}
