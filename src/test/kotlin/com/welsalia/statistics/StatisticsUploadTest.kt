/*
 * Checks the statistics path from addStatistics through the local StatisticsDatabase to the test
 * server. The first test stores two events and flushes them. It then expects an empty table and
 * both actions among the uploaded JSON objects. The second drops the table under the open database
 * so later writes fail, and it passes as long as addStatistics returns without throwing. It then
 * clears the database singleton and file so later tests start fresh.
 */
package com.welsalia.statistics

import android.database.sqlite.SQLiteDatabase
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
            // At least two, since rows stored during the launch may also be waiting.
            assertTrue(StatisticsDatabase.instance!!.dao.count() >= 2)

            StatisticsUploader.flushStatistics()
            assertEquals(0, StatisticsDatabase.instance!!.dao.count())
        }
        // A missing or JSON-null action becomes null, so such entries match neither name.
        val actions = AppTestSupport.server.statistics.map { it.asJsonObject["action"]?.takeIf { a -> !a.isJsonNull }?.asString }
        assertTrue(actions.containsAll(listOf("vip_click", "feedback_click")))
    }

    /** A database that fails every call ends the save with one try at recording the failure. */
    @Test
    fun aRecordTheDatabaseKeepsRefusingIsDropped() {
        val main = AppTestSupport.launchMain()
        runBlocking { addStatistics("vip_click", "click", "mine", null, false) }
        SQLiteDatabase.openDatabase(main.getDatabasePath("db_statistics").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("DROP TABLE t_statistics") }
        runBlocking { addStatistics("feedback_click", "click", "mine", null, false) }
        StatisticsDatabase.instance = null // the next test's app opens a database of its own
        main.deleteDatabase("db_statistics")
    }
}
