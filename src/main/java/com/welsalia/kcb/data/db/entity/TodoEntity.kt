package com.welsalia.kcb.data.db.entity

import android.os.Parcelable

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "t_todo")
data class TodoEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val content: ObservableField<String> = ObservableField(""),
    val minutes: ObservableInt = ObservableInt(0),
    var time: ObservableLong = ObservableLong(0),
    val status: ObservableInt = ObservableInt(0)
) : Parcelable {

    /**
     * Selection state only: Room skips transient fields and parcelize ignores it, so it starts
     * false after any read.
     */
    @Transient
    @IgnoredOnParcel
    val selected = ObservableBoolean(false)

}
