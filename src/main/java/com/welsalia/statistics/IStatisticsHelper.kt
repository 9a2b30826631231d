/*
 * Contract a statistics host supplies: a key, a version code and a suspending batch upload of
 * entities.
 */
package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity

interface IStatisticsHelper {
    fun getKey(): String?

    fun getVersionCode(): Int

    /** 上传成功返回 true */
    suspend fun upload(list: List<StatisticsEntity>): Boolean
}
