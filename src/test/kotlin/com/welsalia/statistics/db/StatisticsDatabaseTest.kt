/*
 * Checks on a fresh Room database that locking hands each unlocked record out only once. Of three
 * rows, the error row goes to lockStatisticsByName and one click goes to lockStatistics(1). The
 * other click goes to lockStatistics(5), though five were allowed, and a further call gets
 * nothing.
 */
package com.welsalia.statistics.db

import android.app.Application
import androidx.room.Room
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsDatabaseTest {

    @Test
    fun unlockedRecordsAreHandedOutOnceThenDeleted() = runBlocking {
        // allowMainThreadQueries lets the dao calls run on the test thread.
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), StatisticsDatabase::class.java, "db_statistics")
            .allowMainThreadQueries().build()
        listOf("click", "error", "click").forEach { database.dao.insert(StatisticsEntity().apply { name = it; extra = "{}" }) }

        val errors = database.lockStatisticsByName("error")
        assertEquals(listOf("error"), errors.map { it.name })
        val firstBatch = database.lockStatistics(1)
        assertEquals(listOf("click"), firstBatch.map { it.name })
        assertEquals(listOf("click"), database.lockStatistics(5).map { it.name })
        assertEquals(0, database.lockStatistics(5).size)

        (errors + firstBatch).forEach { database.dao.delete(it.id!!) }
        // Deleting the two rows locked by the first two calls leaves 3 - 2 = 1: the click that was
        // locked but never deleted.
        assertEquals(1, database.dao.count())
        database.dao.deleteAll()
        assertEquals(0, database.dao.count())
    }
}
