/*
 * A schedule cover pairing a color string with a drawable name, passable as Parcelable or
 * Serializable.
 */
package com.welsalia.kcb.data.bean

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Unlike the other beans, vip here is a plain Boolean defaulting to true.
 */
@Parcelize
data class ClassScheduleCover(
    var color: String,

    var drawableName: String,
    var vip: Boolean = true,
    @IgnoredOnParcel
    val select: ObservableBoolean = ObservableBoolean(false)
) : Serializable, Parcelable
