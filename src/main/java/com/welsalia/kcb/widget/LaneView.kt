/*
 * Shows a list of items one at a time in a single child view, building a fresh view per item and
 * sliding it in from the right edge.
 */
package com.welsalia.kcb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 弹幕条：按顺序轮流显示条目，每条从右侧滑入
 */
class LaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class LoopMode { Default }

    enum class SpeedMode { Default }

    var createView: (() -> View)? = null

    var bindView: ((Any, View) -> Unit)? = null

    var loopMode = LoopMode.Default

    var speedMode = SpeedMode.Default

    private var items: List<Any> = emptyList()

    private var index = 0

    private val ticker = object : Runnable {
        override fun run() {
            showNext()
            // Rescheduling runs even when createView is null, so the loop keeps ticking every 2.5
            // seconds without showing anything.
            postDelayed(this, 2500)
        }
    }

    fun setItems(list: List<Any>) {
        items = list
        index = 0
        removeCallbacks(ticker)
        if (list.isNotEmpty()) post(ticker)
    }

    private fun showNext() {
        val view = createView?.invoke() ?: return
        // The index cycles through the list: with three items it shows 0, 1, 2, then 0 again.
        bindView?.invoke(items[index++ % items.size], view)
        removeAllViews()
        addView(view)
        view.translationX = width.toFloat()
        view.animate().translationX(0f).setDuration(600).start()
    }

    override fun onDetachedFromWindow() {
        // Once detached, the loop stays stopped until setItems posts it again.
        removeCallbacks(ticker)
        super.onDetachedFromWindow()
    }
}
