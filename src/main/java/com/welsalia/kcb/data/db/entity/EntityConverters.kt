/*
 * Room type converters that turn data-binding observables and lists into plain values or
 * comma-joined strings for storage, and rebuild them when rows are read. A cover is kept as three
 * parts in a fixed order: color, drawable name, then a 1/0 vip flag. toCover and coverToString
 * must agree on that order.
 */
package com.welsalia.kcb.data.db.entity

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.room.TypeConverter

import com.welsalia.kcb.data.bean.ClassScheduleCover

/**
 * 需要存放更多定义的数据库类型对应类在这里完成
 */
object EntityConverters {

    @TypeConverter
    @JvmStatic
    fun toCover(classScheduleCoverStr: String): ObservableField<ClassScheduleCover> {
        val con = classScheduleCoverStr.split(",")
        // Needs at least three parts, e.g. "red,bg_1,1" gives color red, drawable bg_1 and vip
        // true; a comma inside color or drawableName would shift the fields.
        val model = ClassScheduleCover(con[0], con[1], con[2] == "1")
        return ObservableField(model)
    }

    @TypeConverter
    @JvmStatic
    fun coversToString(list: List<String>): String {
        return list.joinToString(",")
    }

    @TypeConverter
    @JvmStatic
    fun coverToString(observableField: ObservableField<ClassScheduleCover>): String {
        // The field must hold a cover, since an empty field throws here.
        return observableField.get()!!.run {
            "${color},${drawableName},${if (vip) "1" else "0"}"
        }
    }

    @TypeConverter
    @JvmStatic
    fun intFromObservable(observableInt: ObservableInt): Int {
        return observableInt.get()
    }

    @TypeConverter
    @JvmStatic
    fun longFromObservable(observableLong: ObservableLong): Long {
        return observableLong.get()
    }

    @TypeConverter
    @JvmStatic
    fun stringFromObservable(observableString: ObservableField<String>): String {
        // An empty field is stored as an empty string.
        return observableString.get() ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun intListFromString(string: String): MutableList<Int> {
        // An empty column reads back as an empty list, "3,5" gives [3, 5], and a non-numeric part
        // throws.
        return if (string.isEmpty()) mutableListOf() else string.split(",").map { it.toInt() }.toMutableList()
    }

    @TypeConverter
    @JvmStatic
    fun intListToString(list: List<Int>): String {
        return list.joinToString(",")
    }

    // 签到记录 "week,weekday,section" 由 coversToString 以逗号连接, 每三段还原为一条
    @TypeConverter
    @JvmStatic
    fun signListFromString(string: String): MutableList<String> {
        // For example "1,2,3,4,5,6" becomes ["1,2,3", "4,5,6"].
        return if (string.isEmpty()) mutableListOf() else string.split(",").chunked(3) { it.joinToString(",") }.toMutableList()
    }

    @TypeConverter
    @JvmStatic
    fun observableStringFromDb(dbString: String): ObservableField<String> {
        return ObservableField(dbString)
    }
}
