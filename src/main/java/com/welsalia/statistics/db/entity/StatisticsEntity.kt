/*
 * Room entity for table t_statistics; id stays null until Room generates it on insert.
 */
package com.welsalia.statistics.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_statistics")
class StatisticsEntity {

    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var name: String? = null
    var action: String? = null
    var obj: String? = null
    var time: Long = 0
    var extra: String? = null
    var user: String? = null
    var versionCode = 0

    /**
     * The schema default is the text of STATUS_NORMAL, matching the field's initial 1; STATUS_LOCK
     * is the only other defined value.
     */
    @ColumnInfo(typeAffinity = ColumnInfo.INTEGER, defaultValue = STATUS_NORMAL.toString())
    var status = 1

    companion object {
        const val STATUS_NORMAL: Int = 1
        const val STATUS_LOCK: Int = 0
    }
}
