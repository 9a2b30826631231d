/*
 * Draws a filled bar from the left edge whose width is the loaded fraction of the view's width,
 * and hides the view once loading reaches 100.
 */
package com.welsalia.common.module.web

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 网页加载进度条：按 [progress]（0-100）画出已加载部分，加载完隐藏
 */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint().apply { color = Color.parseColor("#FF4E8AF8") }

    var progress = 0
        set(value) {
            field = value
            // Values of 100 or more hide the bar, and any lower value shows it again, so a new
            // load that starts at 0 makes it visible.
            visibility = if (value >= 100) GONE else VISIBLE
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The product is taken as an Int before dividing by 100f; for example, width 400 at
        // progress 25 gives 10000 / 100f = 100 px filled.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
