/*
 * Holds the tunable settings of statistics collection around a required helper, each a mutable
 * property with a default such as a 30-second upload gap.
 */
package com.welsalia.statistics

/**
 * 统计配置
 */
class StatisticsConfig(val statisticsHelper: IStatisticsHelper) {
    /** 记录页面生命周期（崩溃时关闭页面要用） */
    var trackActivityLifecycle: Boolean = true

    /** 定时上传的间隔 */
    var gapMillSeconds: Long = 30_000L

    /** 一次最多上传的条数 */
    var maxCountOfUpload: Int = 50

    /** 实时记录最多保留的条数 */
    var maxCountOfLive: Int = 500

    var isNeedDeviceInfo: Boolean = true

    var isNeedCloseActivityWhenCrash: Boolean = true
}
