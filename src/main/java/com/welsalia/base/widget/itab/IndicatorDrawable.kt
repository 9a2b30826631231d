/*
 * Drawable that fills its bounds with a rounded rectangle shaded by a horizontal gradient. The
 * gradient runs from startColor at the left edge to endColor at the right, both supplied by a
 * subclass.
 */
package com.welsalia.base.widget.itab

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * 选中标签下方的圆角指示条，颜色由[startColor]渐变到[endColor]
 */
abstract class IndicatorDrawable(context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 2dp in pixels, for example 6px at density 3.
     */
    private val radius = 2 * context.resources.displayMetrics.density

    abstract fun startColor(): Int

    abstract fun endColor(): Int

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        // A new gradient is built on every draw, so changed colours or bounds are picked up on the
        // next draw.
        paint.shader = LinearGradient(rect.left, 0f, rect.right, 0f, startColor(), endColor(), Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
