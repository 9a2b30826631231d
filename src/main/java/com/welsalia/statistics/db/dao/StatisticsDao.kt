/*
 * Room DAO over t_statistics: insert returns the new row id, update writes a batch keyed by id,
 * deletes go by id or clear the table, and both reads return only rows whose status is 1.
 */
package com.welsalia.statistics.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.statistics.db.entity.StatisticsEntity

@Dao
interface StatisticsDao {
    @Insert
    suspend fun insert(entity: StatisticsEntity): Long

    @Update
    suspend fun update(list: List<StatisticsEntity>)

    @Query("DELETE FROM t_statistics WHERE id = :id")
    suspend fun delete(id: Long)

    @Query("DELETE FROM t_statistics")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM t_statistics")
    suspend fun count(): Int

    // 取最多 count 条未锁定 (STATUS_NORMAL) 的记录
    @Query("SELECT * FROM t_statistics WHERE status = 1 LIMIT :count")
    suspend fun getUnlocked(count: Int): MutableList<StatisticsEntity>

    /**
     * Unlike getUnlocked this read has no limit: every status-1 row with that name is returned.
     */
    @Query("SELECT * FROM t_statistics WHERE status = 1 AND name = :name")
    suspend fun getByName(name: String): MutableList<StatisticsEntity>
}
