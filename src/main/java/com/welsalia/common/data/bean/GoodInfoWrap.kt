/*
 * Pairs a GoodInfo with a data-binding selection flag that starts unselected.
 */
package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

data class GoodInfoWrap(
    var goodInfo: GoodInfo
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    val select = ObservableBoolean(false)
}
