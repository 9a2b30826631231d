/*
 * A named group of icons sharing one observable VIP-unlock flag.
 */
package com.welsalia.kcb.data.bean

import androidx.databinding.ObservableBoolean

data class ClassInfoIconCategory(
    val name: String,

    val vip: ObservableBoolean = ObservableBoolean(false), // 对于vip是否解锁

    val iconList: List<ClassInfoIcon>
)
