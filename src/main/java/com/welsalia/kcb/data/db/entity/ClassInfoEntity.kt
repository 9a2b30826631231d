/*
 * Room row for one class entry in a schedule, also passed between screens as a Parcelable, with
 * observable fields the UI can bind to. Equality and hashing compare the values inside the
 * observable fields and the list contents, not the wrappers, and leave out the UI-only isChecked
 * flag.
 */
package com.welsalia.kcb.data.db.entity

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * id defaults to the negated current time, so new entries made in different milliseconds get
 * distinct negative ids; a null id lets Room assign one on insert.
 */
@Parcelize
@Entity(tableName = "t_class_info")
class ClassInfoEntity ( // 数据库主键
    @PrimaryKey(autoGenerate = true)
    var id: Long? = -System.currentTimeMillis(),
    var classScheduleId: Long = 0,
    val name: ObservableField<String> = ObservableField(""),
    val bgColor: ObservableField<String> = ObservableField("#A2C5EB"),
    val weekDayList: MutableList<Int> = mutableListOf(),
    val classList: MutableList<Int> = mutableListOf(),
    val place: ObservableField<String> = ObservableField(""),
    val teacher: ObservableField<String> = ObservableField(""),
    val weekList: MutableList<Int> = mutableListOf(),

    val icon:ObservableField<String> = ObservableField(),

    var isMainClass: Boolean = false,
    val signClassList: MutableList<String> = mutableListOf()
) : Parcelable {
    /**
     * Kept out of both the table and the parcel, so it is false again after loading or
     * unparcelling.
     */
    @Ignore
    @IgnoredOnParcel
    val isChecked = ObservableBoolean(false)

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ClassInfoEntity -> {
                // Lists compare element by element in order, so the same weeks listed in a
                // different order make two entries unequal.
                this.id == other.id
                        && this.classScheduleId == other.classScheduleId
                        && this.name.get() == other.name.get()
                        && this.bgColor.get() == other.bgColor.get()
                        && this.weekDayList == other.weekDayList
                        && this.classList == other.classList
                        && this.place.get() == other.place.get()
                        && this.teacher.get() == other.teacher.get()
                        && this.weekList == other.weekList
                        && this.icon.get() == other.icon.get()
                        && this.isMainClass == other.isMainClass
                        && this.signClassList == other.signClassList
            }
            else -> {
                // Any's identity check, which is false here because other is not a
                // ClassInfoEntity, null included.
                super.equals(other)
            }
        }
    }

    override fun toString(): String {
        return "ClassInfoEntity(id=$id, classScheduleId=$classScheduleId, name=$name, bgColor=$bgColor, weekDayList=$weekDayList, classList=$classList, place=$place, teacher=$teacher, weekList=$weekList, icon=$icon, isMainClass=$isMainClass, signClassList=$signClassList)"
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals so that equal entries hash alike, and a null field value
        // hashes to 0. Because the lists and fields are mutable, changing an entry while it is a
        // key in a hash set or map leaves it under a stale hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + classScheduleId.hashCode()
        result = 31 * result + name.get().hashCode()
        result = 31 * result + bgColor.get().hashCode()
        result = 31 * result + weekDayList.hashCode()
        result = 31 * result + classList.hashCode()
        result = 31 * result + place.get().hashCode()
        result = 31 * result + teacher.get().hashCode()
        result = 31 * result + weekList.hashCode()
        result = 31 * result + icon.get().hashCode()
        result = 31 * result + (if (isMainClass) 1 else 0)
        result = 31 * result + signClassList.hashCode()
        return result
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
