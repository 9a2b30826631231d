/*
 * Defines a Room database with a single statistics table at schema version 2, reached from version
 * 1 by automatic migration. The DAO is created once, on first access, and the two suspend helpers
 * use it to fetch records, mark each one as locked and write the batch back.
 */
package com.welsalia.statistics.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import com.welsalia.statistics.db.dao.StatisticsDao

@Database(
    entities = [StatisticsEntity::class],
    version = 2,
    autoMigrations = [AutoMigration(from = 1, to = 2)]
)
abstract class StatisticsDatabase : RoomDatabase() {

    companion object {
        var instance: StatisticsDatabase? = null
    }

    abstract fun createDao(): StatisticsDao

    /**
     * Wrapping createDao in lazy means the abstract factory runs only once, on the first read of
     * dao, and every later caller shares that instance.
     */
    private val daoLazy = lazy<StatisticsDao> { createDao() }

    val dao: StatisticsDao by daoLazy

    // Sets the fetched records to STATUS_LOCK, stores them and returns them
    suspend fun lockStatistics(count: Int): MutableList<StatisticsEntity> =
        dao.getUnlocked(count).onEach {
            it.status = StatisticsEntity.STATUS_LOCK
        }.apply {
            dao.update(this)
        }

    /**
     * Does the same as lockStatistics but picks records by name instead of by count; if nothing
     * matches, update still runs with an empty list.
     */
    suspend fun lockStatisticsByName(name: String): MutableList<StatisticsEntity> =
        dao.getByName(name).onEach {
            it.status = StatisticsEntity.STATUS_LOCK
        }.apply {
            dao.update(this)
        }

}
