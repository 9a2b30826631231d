/*
 * A horizontal grid with the given span count whose two scroll checks both return false, so its
 * RecyclerView never scrolls.
 */
package com.welsalia.kcb.module.main.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NonScrollingGridLayoutManager(spanCount: Int, context: Context) : GridLayoutManager(
    context,
    spanCount, RecyclerView.HORIZONTAL, false
) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
