package com.welsalia.statistics

import com.welsalia.common.addStatistics
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StatisticsUploadTest {

    @Test
    fun aStoredBatchIsUploadedToTheBackendAndThenCleared() {
        AppTestSupport.launchMain()
        runBlocking {
            addStatistics("vip_click", "click", "mine", null, false)
            addStatistics("feedback_click", "click", "mine", null, false)
            assertTrue(StatisticsDatabase.instance!!.dao.count() >= 2)

            StatisticsUploader2.flushStatistics()
            assertEquals(0, StatisticsDatabase.instance!!.dao.count())
        }
        val actions = AppTestSupport.server.statistics.map { it.asJsonObject["action"]?.takeIf { a -> !a.isJsonNull }?.asString }
        assertTrue(actions.containsAll(listOf("vip_click", "feedback_click")))
    }
}
