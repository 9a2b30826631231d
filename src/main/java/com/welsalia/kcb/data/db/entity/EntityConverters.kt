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
    fun toCover(classScheduleCoverStr: String): ObservableField<ClassScheduleCover> {
        val con = classScheduleCoverStr.split(",")
        val model = ClassScheduleCover(con[0], con[1], con[2] == "1")
        return ObservableField(model)
    }

    @TypeConverter
    fun coversToString(list: List<String>): String {
        return list.joinToString(",")
    }

    @TypeConverter
    fun coverToString(observableField: ObservableField<ClassScheduleCover>): String {
        return observableField.get()!!.run {
            "${color},${drawableName},${if (vip) "1" else "0"}"
        }
    }

    @TypeConverter
    fun intFromObservable(observableInt: ObservableInt): Int {
        return observableInt.get()
    }

    @TypeConverter
    fun longFromObservable(observableLong: ObservableLong): Long {
        return observableLong.get()
    }

    @TypeConverter
    fun stringFromObservable(observableString: ObservableField<String>): String {
        return observableString.get() ?: ""
    }

    @TypeConverter
    fun intListFromString(string: String): MutableList<Int> {
        return string.split(",").map { it.toInt() }.toMutableList()
    }

    @TypeConverter
    fun observableStringFromDb(dbString: String): ObservableField<String> {
        return ObservableField(dbString)
    }
}
