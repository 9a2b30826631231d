/*
 * Runs an endless upload loop: it builds the shared Room database once, then after each configured
 * delay takes a batch of up to maxCountOfUpload records, adds device info if configured, uploads
 * them through the configured helper, and deletes them only when upload returns true.
 */
package com.welsalia.statistics

import androidx.room.Room
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.delay

class SendStatisticsJob {

    suspend fun run() {

        val context = StatisticsUploader.mContext

        if (StatisticsDatabase.instance == null) {
            synchronized(StatisticsDatabase::class.java) {
                // Checked again inside the lock so that two concurrent runs build only one
                // database instance.
                if (StatisticsDatabase.instance == null) {
                    StatisticsDatabase.instance =
                        Room.databaseBuilder(
                            context,
                            StatisticsDatabase::class.java,
                            "db_statistics"
                        ).allowMainThreadQueries().build()
                }
            }
        }

        val database = StatisticsDatabase.instance!!

        // Periodically upload pending records and delete the uploaded ones
        while (true) {
            delay(StatisticsUploader.mStatisticsConfig.gapMillSeconds)
            // Any exception from locking, uploading or deleting is swallowed, so the loop goes on
            // to the next delay instead of ending.
            try {
                val data = database.lockStatistics(StatisticsUploader.mStatisticsConfig.maxCountOfUpload)
                if (data.isEmpty()) continue
                val statisticsHelper = StatisticsUploader.mStatisticsConfig.statisticsHelper
                if (StatisticsUploader.mStatisticsConfig.isNeedDeviceInfo) {
                    StatisticsUploader.addDeviceInfoToAll(data)
                }
                if (statisticsHelper.upload(data)) {
                    data.forEach { database.dao.delete(it.id!!) }
                }
            } catch (ignored: Exception) {
            }
        }
    }

}
