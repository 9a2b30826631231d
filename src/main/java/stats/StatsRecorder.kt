package stats

import biz.BizContext
import logging.AppLogger

/** 支付宝 SDK 的统计记录：只有 CommonUtils 里未被调用的结果解析用到，记到日志 */
object StatsRecorder {
    fun recordError(biz: BizContext, type: String, name: String, t: Throwable) {
        AppLogger.d(t, "$type $name")
    }
}
