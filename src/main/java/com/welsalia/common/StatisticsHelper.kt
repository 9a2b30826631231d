/*
 * Supplies the statistics module with a report key, a version code and an upload step, each taken
 * from the application.
 */
package com.welsalia.common

import com.welsalia.base.util.DeviceUtil
import com.welsalia.statistics.IStatisticsHelper
import com.welsalia.statistics.db.entity.StatisticsEntity

/**
 * 统计上报：以用户 id（未登录时为设备号）为 key，上传到 /login_log/list
 */
class StatisticsHelper(private val app: AhzyApplication) : IStatisticsHelper {
    /**
     * Uses the stored user's id as text, and falls back to the device id when there is no stored
     * user or id.
     */
    override fun getKey(): String? = UserStore.getUser(app)?.id?.toString() ?: DeviceUtil.getDeviceId(app)

    /**
     * The application must implement IAhzyParamsProvider, or this cast throws.
     */
    override fun getVersionCode(): Int = (app as IAhzyParamsProvider).getVersionCode()

    override suspend fun upload(list: List<StatisticsEntity>): Boolean = UploadStatisticsListLambda(list, app)()
}
