/*
 * Two mutable companion slots that start null; nothing in this class assigns them.
 */
package app.oaid

import report.DataReportHolder

/** 支付宝 SDK 的设备标识缓存：只有 CommonUtils.getCache（无调用方）用到 */
class DeviceIdHelper {
    companion object {
        var instance: DeviceIdHelper? = null

        var dataHolder: DataReportHolder? = null
    }
}
