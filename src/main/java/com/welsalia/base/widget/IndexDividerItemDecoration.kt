/*
 * getItemOffsets opens a top gap for each item past position 0, and onDraw fills that same gap
 * with divider, so both read the one dividerHeight.
 */
package com.welsalia.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项之间的分隔：在每项（首项除外）上方绘制[divider]，高度取其 intrinsicHeight
 */
class IndexDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The divider is transparent by default. Its height is the density truncated: 2 px at density
     * 2.75, and 0 below density 1.
     */
    var divider: Drawable = ColorDrawable(0).apply { setBounds(0, 0, 0, context.resources.displayMetrics.density.toInt()) }

    /**
     * A ColorDrawable reports no intrinsic height, so the default falls back to its bounds.
     */
    private val dividerHeight get() = if (divider.intrinsicHeight > 0) divider.intrinsicHeight else divider.bounds.height()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition is -1 for views no longer in the adapter, so they get no gap
        // either.
        outRect.set(0, if (parent.getChildAdapterPosition(view) > 0) dividerHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            divider.setBounds(parent.paddingLeft, child.top - dividerHeight, parent.width - parent.paddingRight, child.top)
            divider.draw(c)
        }
    }
}
