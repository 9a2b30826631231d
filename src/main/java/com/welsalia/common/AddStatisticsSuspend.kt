/*
 * Builds a StatisticsEntity from an event's name, action and object, each cut to at most 50
 * characters, and stores the extra JSON as its string form. Device info is added only when
 * withDeviceInfo is true, and the entity is then passed to StatisticsUploader.saveEntity with
 * false as its second argument.
 */
package com.welsalia.common

import com.welsalia.statistics.StatisticsUploader
import com.welsalia.statistics.db.entity.StatisticsEntity
import logging.AppLogger
import org.json.JSONObject

suspend fun addStatistics(
    action: String?,
    name: String,
    obj: String?,
    extra: JSONObject?,
    withDeviceInfo: Boolean
) {
    AppLogger.i("addStatistics, action: $action")
    StatisticsUploader.apply {
        saveEntity(
            StatisticsEntity().apply {
                this.name = name.let {
                    // A 60-character name keeps only characters 0 to 49. A null action or obj
                    // stays null, while name is never null.
                    if (it.length > 50) {
                        it.substring(0, 50)
                    } else {
                        it
                    }
                }
                this.action = action?.let {
                    if (it.length > 50) {
                        it.substring(0, 50)
                    } else {
                        it
                    }
                }
                this.obj = obj?.let {
                    if (it.length > 50) {
                        it.substring(0, 50)
                    } else {
                        it
                    }
                }
                this.extra = extra?.toString()
            }.apply {
                withDeviceInfo.let {
                    if (it) {
                        addDeviceInfo(this)
                    }
                }
            }, false
        )
    }
}
