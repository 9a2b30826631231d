/*
 * Supplies the database schema and its DAO: one create statement in which id autoincrements, time,
 * versionCode and status may not be null, status defaults to 1, and every other column is nullable
 * text.
 */
package com.welsalia.statistics.db

import com.welsalia.statistics.db.dao.StatisticsDao
import com.welsalia.statistics.db.dao.StatisticsDao_Impl

/**
 * Room 的 StatisticsDatabase 实现 (版本 2, 表 t_statistics)
 */
class StatisticsDatabase_Impl : StatisticsDatabase() {
    override fun getSchemaVersion(): Int = 2

    override fun getCreateStatements(): Array<String> = arrayOf(
        "CREATE TABLE IF NOT EXISTS `t_statistics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `action` TEXT, `obj` TEXT, " +
            "`time` INTEGER NOT NULL, `extra` TEXT, `user` TEXT, `versionCode` INTEGER NOT NULL, `status` INTEGER NOT NULL DEFAULT 1)"
    )

    override fun createDao(): StatisticsDao = StatisticsDao_Impl(this)
}
