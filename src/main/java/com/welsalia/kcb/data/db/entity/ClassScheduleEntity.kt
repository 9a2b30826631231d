package com.welsalia.kcb.data.db.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.data.db.ClassScheduleDataBase

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import android.os.Parcelable

/**
 * 课表
 *
 * @property name 课表名称
 * @property cover 封面
 * @property startDate 上课起始日期
 * @property endDate 下课结束日期
 * @property classMinute 每节课的时长 分钟
 * @property classGapMinute 每节课的间隔时间
 * @property earlyMorningClassCount 早课数量
 * @property earlyMorningClassStartMinute 早起第一节课开始时间
 * @property morningClassCount 上午课节数量
 * @property morningClassStartMinute 上午第一堂课开始时间
 * @property afternoonClassCount 下午课节数量
 * @property afternoonClassStartMinute 下午第一节课开始时间
 * @property eveningClassCount 晚课数量
 * @property eveningClassStartMinute 晚间第一堂课开始时间
 */
@Parcelize
@Entity(tableName = "t_class_schedule")
data class ClassScheduleEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long?,
    val name: ObservableField<String>,
    val cover: ObservableField<ClassScheduleCover>,
    val startDate: ObservableLong,
    val endDate: ObservableLong,
    val classMinute: ObservableInt,
    val classGapMinute: ObservableInt,
    val earlyMorningClassCount: ObservableInt,
    val earlyMorningClassStartMinute: ObservableInt,
    val morningClassCount: ObservableInt,
    val morningClassStartMinute: ObservableInt,
    val afternoonClassCount: ObservableInt,
    val afternoonClassStartMinute: ObservableInt,
    val eveningClassCount: ObservableInt,
    val eveningClassStartMinute: ObservableInt
) : Parcelable {
    /**
     * UI-only state, stored in neither the table nor the parcel; an unparceled copy starts
     * unselected.
     */
    @Transient
    @IgnoredOnParcel
    val selected = ObservableBoolean(false)

    /**
     * Kept out of the table and the parcel, so a received copy starts empty until loaded again.
     */
    @Transient
    @IgnoredOnParcel
    val classInfoList = arrayListOf<ClassInfoEntity>()

    /**
     * 读取课表课程信息
     */
    suspend fun loadClassInfoList() {
        // Loads only while the list is empty, so later database changes are not picked up once
        // filled; a schedule with no classes queries again on every call.
        if (classInfoList.isEmpty()) {
            // Requires a saved schedule: a null id throws here.
            classInfoList.addAll(
                ClassScheduleDataBase.DatabaseProvider.database.classInfoDao().findByClassScheduleId(id!!)
            )
        }
    }
}
