/*
 * Uploads a batch of statistics entities as a login log. Each entity gets its common fields
 * filled, then the list is sent with the app channel.
 */
package com.welsalia.common

import com.welsalia.common.net.AhzyApi
import com.welsalia.statistics.StatisticsUploader
import com.welsalia.statistics.db.entity.StatisticsEntity
import org.koin.java.KoinJavaComponent.inject

class UploadStatisticsListLambda(
    private val statisticsEntityList: List<StatisticsEntity>,
    private val ahzyApplication: AhzyApplication,
) {
    suspend operator fun invoke(): Boolean {
        try {
            val entityList = statisticsEntityList
            val application = ahzyApplication
            // AhzyApi is resolved from Koin on each call; if resolution throws, the catch below
            // returns false.
            val ahzyApi = inject<AhzyApi>(AhzyApi::class.java).value
            // Fields are filled on the caller's own entity objects, so the caller sees them.
            entityList.forEach { entity ->
                StatisticsUploader.fillCommonFields(entity)
            }
            ahzyApi.uploadLoginLog(
                entityList,
                AhzyCommonManager.getChannel(application)
            )
            // True only means uploadLoginLog returned without throwing.
            return true
        } catch (e: Throwable) {
            // upload failures are ignored
            return false
        }
    }
}
