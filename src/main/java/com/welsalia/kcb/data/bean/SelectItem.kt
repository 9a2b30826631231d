/*
 * Pairs a text label with an observable selected flag, which starts false, so data-bound views can
 * follow changes.
 */
package com.welsalia.kcb.data.bean

import androidx.databinding.ObservableField

data class SelectItem(
    var txt: String,
    var select: ObservableField<Boolean> = ObservableField(false),
)
