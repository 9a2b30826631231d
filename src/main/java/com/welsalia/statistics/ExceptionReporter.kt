/*
 * Records a throwable as an "exception" statistics row whose extra holds the JSON-quoted stack
 * trace, stored through the non-live path of saveEntity.
 */
package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity
import org.json.JSONObject

class ExceptionReporter(private val exception: Throwable) {
    suspend fun report() {
        val statistics = StatisticsEntity()
        statistics.name = "exception"
        statistics.extra = "{\"stackTrace\": ${JSONObject.quote(exception.stackTraceToString())}}"
        StatisticsUploader.saveEntity(statistics, false)
    }
}
