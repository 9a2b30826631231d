/*
 * Room DAO body for t_statistics. Writes go through Room's insertion and update adapters or a
 * compiled statement, each inside a transaction. Reads acquire a RoomSQLiteQuery, walk its cursor
 * and map rows to StatisticsEntity, all on the calling thread. Insert and update share
 * bindColumns, so both statements must list the same nine columns in the same order.
 */
package com.welsalia.statistics.db.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.welsalia.statistics.db.entity.StatisticsEntity

/**
 * Room 的 StatisticsDao 实现, 在调用线程上直接读写 t_statistics
 */
class StatisticsDao_Impl(private val db: RoomDatabase) : StatisticsDao {
    /**
     * Nine placeholders in bindColumns order; OR ABORT makes a constraint conflict, such as an
     * existing id, fail the insert with an exception.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<StatisticsEntity>(db) {
        override fun createQuery() = "INSERT OR ABORT INTO `t_statistics` (`id`,`name`,`action`,`obj`,`time`,`extra`,`user`,`versionCode`,`status`)" +
            " VALUES (?,?,?,?,?,?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: StatisticsEntity) = bindColumns(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<StatisticsEntity>(db) {
        override fun createQuery() = "UPDATE OR ABORT `t_statistics` SET `id` = ?,`name` = ?,`action` = ?,`obj` = ?,`time` = ?," +
            "`extra` = ?,`user` = ?,`versionCode` = ?,`status` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: StatisticsEntity) {
            bindColumns(statement, entity)
            // Placeholder 10 is the id in the WHERE clause; a null id binds NULL there, which no
            // row equals, so that entity updates nothing.
            entity.id?.let { statement.bindLong(10, it) } ?: statement.bindNull(10)
        }
    }

    /**
     * Binds placeholders 1 to 9 from the entity; a null id or null text becomes NULL, and
     * versionCode and status are widened to Long.
     */
    private fun bindColumns(statement: SupportSQLiteStatement, entity: StatisticsEntity) {
        entity.id?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.action)
        statement.bindText(4, entity.obj)
        statement.bindLong(5, entity.time)
        statement.bindText(6, entity.extra)
        statement.bindText(7, entity.user)
        statement.bindLong(8, entity.versionCode.toLong())
        statement.bindLong(9, entity.status.toLong())
    }

    private fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
        value?.let { bindString(index, it) } ?: bindNull(index)

    /**
     * The transaction is marked successful only after block returns, so an exception rolls back
     * its writes; endTransaction runs either way, and block's result is returned.
     */
    private fun <T> inTransaction(block: () -> T): T {
        db.beginTransaction()
        try {
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Binds each long to placeholders 1, 2, … in order and closes the statement even if the write
     * throws; with no args, as in deleteAll, nothing is bound.
     */
    private fun execute(sql: String, vararg args: Long) {
        inTransaction {
            val statement = db.compileStatement(sql)
            try {
                args.forEachIndexed { i, arg -> statement.bindLong(i + 1, arg) }
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Closes the cursor and releases the query back to Room's pool after read, even if read
     * throws, so read must not keep the cursor.
     */
    private fun <T> query(query: RoomSQLiteQuery, read: (Cursor) -> T): T {
        val cursor = DBUtil.query(db, query, false, null)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Column indexes are found once by name before the loop, and a missing column throws
     * IllegalArgumentException; each row then becomes one new entity.
     */
    private fun readEntities(query: RoomSQLiteQuery): MutableList<StatisticsEntity> = query(query) { cursor ->
        val result = mutableListOf<StatisticsEntity>()
        val idIndex = cursor.getColumnIndexOrThrow("id")
        val nameIndex = cursor.getColumnIndexOrThrow("name")
        val actionIndex = cursor.getColumnIndexOrThrow("action")
        val objIndex = cursor.getColumnIndexOrThrow("obj")
        val timeIndex = cursor.getColumnIndexOrThrow("time")
        val extraIndex = cursor.getColumnIndexOrThrow("extra")
        val userIndex = cursor.getColumnIndexOrThrow("user")
        val versionCodeIndex = cursor.getColumnIndexOrThrow("versionCode")
        val statusIndex = cursor.getColumnIndexOrThrow("status")
        while (cursor.moveToNext()) {
            result.add(StatisticsEntity().apply {
                id = cursor.getLong(idIndex)
                name = cursor.getString(nameIndex)
                action = cursor.getString(actionIndex)
                obj = cursor.getString(objIndex)
                time = cursor.getLong(timeIndex)
                extra = cursor.getString(extraIndex)
                user = cursor.getString(userIndex)
                versionCode = cursor.getInt(versionCodeIndex)
                status = cursor.getInt(statusIndex)
            })
        }
        result
    }

    override suspend fun insert(entity: StatisticsEntity): Long = inTransaction { insertionAdapter.insertAndReturnId(entity) }

    override suspend fun update(list: List<StatisticsEntity>) {
        // All entities update in one transaction, so an abort on any of them rolls back the batch;
        // an empty list writes nothing.
        inTransaction { updateAdapter.handleMultiple(list) }
    }

    override suspend fun delete(id: Long) = execute("DELETE FROM t_statistics WHERE id = ?", id)

    override suspend fun deleteAll() = execute("DELETE FROM t_statistics")

    override suspend fun count(): Int =
        query(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM t_statistics", 0)) { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * count is bound as the LIMIT, so count = 50 yields at most 50 status-1 rows, in no set order
     * since there is no ORDER BY; in SQLite a negative limit means no limit.
     */
    override suspend fun getUnlocked(count: Int): MutableList<StatisticsEntity> =
        readEntities(RoomSQLiteQuery.acquire("SELECT * FROM t_statistics WHERE status = 1 LIMIT ?", 1).apply { bindLong(1, count.toLong()) })

    override suspend fun getByName(name: String): MutableList<StatisticsEntity> =
        readEntities(RoomSQLiteQuery.acquire("SELECT * FROM t_statistics WHERE status = 1 AND name = ?", 1).apply { bindString(1, name) })
}
