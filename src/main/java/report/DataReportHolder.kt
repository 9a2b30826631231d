/*
 * Holds a context and an app id, plus a process-wide instance slot that starts null.
 */
package report

import android.content.Context

/** 支付宝 SDK 的数据上报持有者：只有 CommonUtils.getCache（无调用方）用到 */
class DataReportHolder(val context: Context, val appId: String) {
    companion object {
        var instance: DataReportHolder? = null
    }
}
