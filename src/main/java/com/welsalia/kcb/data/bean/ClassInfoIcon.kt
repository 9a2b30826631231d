/*
 * An icon named by resource, with an observable selection flag.
 */
package com.welsalia.kcb.data.bean

import androidx.databinding.ObservableBoolean

data class ClassInfoIcon(
    /**
     * 图标资源名
     */
    val drawableName: String,
    val select: ObservableBoolean = ObservableBoolean(false)
)
