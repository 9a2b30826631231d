package com.welsalia.kcb.data.db

import app.database.ClassInfoDao
import app.database.ClassInfoDaoImpl
import app.database.ClassScheduleDao
import app.database.ClassScheduleDaoImpl
import app.database.TodoDao
import app.database.TodoDaoImpl

/**
 * Room 的 ClassScheduleDataBase 实现: 建表语句与 app.database 中各 DAO 实现读写的列一致, DAO 只创建一次
 */
class ClassScheduleDataBase_Impl : ClassScheduleDataBase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create a single
     * DAO.
     */
    private val classScheduleDao by lazy { ClassScheduleDaoImpl(this) }
    private val classInfoDao by lazy { ClassInfoDaoImpl(this) }
    private val todoDao by lazy { TodoDaoImpl(this) }

    override fun getSchemaVersion(): Int = 1

    /**
     * IF NOT EXISTS makes each statement a no-op on an existing table. Every id is an
     * autoincrement INTEGER primary key. List-like columns such as weekDayList are stored as TEXT,
     * and isMainClass as INTEGER.
     */
    override fun getCreateStatements(): Array<String> = arrayOf(
        "CREATE TABLE IF NOT EXISTS `t_class_schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `cover` TEXT, " +
            "`startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `classMinute` INTEGER NOT NULL, `classGapMinute` INTEGER NOT NULL, " +
            "`earlyMorningClassCount` INTEGER NOT NULL, `earlyMorningClassStartMinute` INTEGER NOT NULL, `morningClassCount` INTEGER NOT NULL, " +
            "`morningClassStartMinute` INTEGER NOT NULL, `afternoonClassCount` INTEGER NOT NULL, `afternoonClassStartMinute` INTEGER NOT NULL, " +
            "`eveningClassCount` INTEGER NOT NULL, `eveningClassStartMinute` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `t_class_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `classScheduleId` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
            "`bgColor` TEXT NOT NULL, `weekDayList` TEXT NOT NULL, `classList` TEXT NOT NULL, `place` TEXT NOT NULL, `teacher` TEXT NOT NULL, " +
            "`weekList` TEXT NOT NULL, `icon` TEXT NOT NULL, `isMainClass` INTEGER NOT NULL, `signClassList` TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `t_todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT NOT NULL, `minutes` INTEGER NOT NULL, " +
            "`time` INTEGER NOT NULL, `status` INTEGER NOT NULL)"
    )

    override fun classScheduleDao(): ClassScheduleDao = classScheduleDao

    override fun classInfoDao(): ClassInfoDao = classInfoDao

    override fun todoDao(): TodoDao = todoDao
}
