/*
 * A color string with observable VIP-unlock and selection flags for data-bound views.
 */
package com.welsalia.kcb.data.bean

import androidx.databinding.ObservableBoolean

data class ClassInfoColor(
    val color: String,
    val vip: ObservableBoolean = ObservableBoolean(false), // 对于vip是否解锁
    val select: ObservableBoolean = ObservableBoolean(false)
)
