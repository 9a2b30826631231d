/*
 * Buffers statistics rows in a Room database that is built on first use, and hands them in batches
 * to the configured helper for upload. Callers must assign mContext and mStatisticsConfig before
 * any call, because the methods read them and the database is built from mContext. saveEntity
 * stamps and inserts one row, first uploading a batch or clearing the table once a count limit is
 * reached. uploadAndDelete is the shared batch step: flushStatistics repeats it until the table is
 * empty, and uploadErrors applies it to "error" rows.
 */
package com.welsalia.statistics

import android.app.Application
import android.os.Build
import androidx.room.Room
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

object StatisticsUploader {
    lateinit var mContext: Application
    lateinit var mStatisticsConfig: StatisticsConfig

    /**
     * Sets the user key, version code and current time on the row; timeInMillis is epoch
     * milliseconds, so the locale does not change the stored value.
     */
    fun fillCommonFields(statisticsEntity: StatisticsEntity) {
        statisticsEntity.apply {
            user = mStatisticsConfig.statisticsHelper.getKey()
            time = Calendar.getInstance(Locale.CHINA).timeInMillis
            versionCode = mStatisticsConfig.statisticsHelper.getVersionCode()
        }
    }

    /**
     * isLive picks the overflow rule. When false, a batch is uploaded once the count reaches
     * maxCountOfUpload; when true, every row is deleted once the count reaches maxCountOfLive. For
     * example, with maxCountOfUpload 100 and 100 rows stored, a non-live save uploads first, and
     * the new row is inserted whether or not that upload succeeded.
     */
    suspend fun saveEntity(entity: StatisticsEntity, isLive: Boolean) {
        try {
            var db = StatisticsDatabase.instance
            if (db == null) {
                // The second null test inside the lock keeps two callers that both saw null from
                // each building a database.
                synchronized(StatisticsDatabase::class.java) {
                    if (StatisticsDatabase.instance == null) {
                        val dbBuilder = Room.databaseBuilder(
                            mContext,
                            StatisticsDatabase::class.java, "db_statistics"
                        ).allowMainThreadQueries()
                        StatisticsDatabase.instance = dbBuilder.build()
                    }
                }
                db = StatisticsDatabase.instance!!
            }

            val statisticsCount = db.dao.count()
            if (!isLive) {
                // Too many pending records: upload them before adding more
                if (statisticsCount >= mStatisticsConfig.maxCountOfUpload) {
                    uploadAndDelete(null, false)
                }
            } else {
                if (statisticsCount >= mStatisticsConfig.maxCountOfLive) {
                    db.dao.deleteAll()
                }
            }

            fillCommonFields(entity)
            db.dao.insert(entity)
        } catch (e: Exception) {
            e.message
            val exceptionEntity = StatisticsEntity()
            exceptionEntity.name = "exception"
            exceptionEntity.extra = "{\"stackTrace\": ${JSONObject.quote(e.stackTraceToString())}}"
            // A failed save is recorded as a live "exception" row; the name check stops a failing
            // save of such a row from recursing again.
            if (entity.name != "exception") saveEntity(exceptionEntity, true)
        }
    }

    suspend fun uploadAndDelete(list: List<StatisticsEntity>?, forceDelete: Boolean) {
        var db = StatisticsDatabase.instance
        if (db == null) {
            synchronized(StatisticsDatabase::class.java) {
                if (StatisticsDatabase.instance == null) {
                    val dbBuilder = Room.databaseBuilder(
                        mContext,
                        StatisticsDatabase::class.java, "db_statistics"
                    ).allowMainThreadQueries()
                    StatisticsDatabase.instance = dbBuilder.build()
                }
            }
            db = StatisticsDatabase.instance!!
        }
        // A null list means a fresh batch read from the database with maxCountOfUpload as its
        // limit; an empty batch returns before any upload.
        val targetList = list ?: db.lockStatistics(mStatisticsConfig.maxCountOfUpload)
        if (targetList.isEmpty()) {
            return
        }
        val statisticsHelper: IStatisticsHelper = mStatisticsConfig.statisticsHelper
        if (mStatisticsConfig.isNeedDeviceInfo) {
            addDeviceInfoToAll(targetList)
        }
        val upload = statisticsHelper.upload(targetList)
        // If the upload reports failure and forceDelete is false, the rows stay stored for a later
        // attempt; otherwise each row is deleted by its id, which must be non-null.
        if (!forceDelete && !upload) {
            return
        }
        targetList.forEach { entity: StatisticsEntity ->
            db.dao.delete(entity.id!!)
        }
    }

    suspend fun flushStatistics() {
        var db = StatisticsDatabase.instance
        if (db == null) {
            synchronized(StatisticsDatabase::class.java) {
                if (StatisticsDatabase.instance == null) {
                    val dbBuilder = Room.databaseBuilder(
                        mContext,
                        StatisticsDatabase::class.java, "db_statistics"
                    ).allowMainThreadQueries()
                    StatisticsDatabase.instance = dbBuilder.build()
                }
            }
            db = StatisticsDatabase.instance!!
        }
        try {
            // forceDelete true makes each pass delete its batch even when the upload fails; any
            // exception ends the flush without rethrowing.
            while (true) {
                val statisticsCount = db.dao.count()
                if (statisticsCount <= 0) {
                    break
                }
                uploadAndDelete(null, true)
            }
        } catch (ignored: Exception) {
            ignored.stackTraceToString()
        }
    }

    suspend fun uploadErrors() {
        var db = StatisticsDatabase.instance
        if (db == null) {
            synchronized(StatisticsDatabase::class.java) {
                if (StatisticsDatabase.instance == null) {
                    val dbBuilder = Room.databaseBuilder(
                        mContext,
                        StatisticsDatabase::class.java, "db_statistics"
                    ).allowMainThreadQueries()
                    StatisticsDatabase.instance = dbBuilder.build()
                }
            }
            db = StatisticsDatabase.instance!!
        }
        try {
            // Only rows named "error" are sent here, and they are deleted only when the upload
            // succeeds.
            val list = db.lockStatisticsByName("error")
            if (list.isEmpty()) {
                return
            }
            uploadAndDelete(list, false)
        } catch (ignored: Exception) {
            ignored.stackTraceToString()
        }
    }

    fun addDeviceInfo(statistics: StatisticsEntity) {
        // An existing extra must parse as a JSON object or JSONObject throws; a null extra starts
        // an empty object, and the device keys overwrite any keys with the same names.
        val jsonObject = if (statistics.extra == null) JSONObject() else JSONObject(statistics.extra!!)
        jsonObject.put("model", Build.MODEL)
        jsonObject.put("board", Build.BOARD)
        jsonObject.put("brand", Build.BRAND)
        jsonObject.put("systemVersion", Build.VERSION.RELEASE)
        jsonObject.put("androidVersion", Build.VERSION.SDK_INT)
        statistics.extra = jsonObject.toString()
    }

    fun addDeviceInfoToAll(list: List<StatisticsEntity>) {
        list.map(this::addDeviceInfo)
    }
}
