/*
 * Draws a skeleton placeholder: a title bar followed by a group of content bars, repeated down the
 * view's height. Each bar's width swings back and forth. A postDelayed loop started in init
 * updates the segments list about every 17 ms and invalidates. onDraw reads that same list and
 * adds an entry the first time each bar is laid out, so bars only animate after the first draw.
 */
package com.welsalia.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.welsalia.base.R
import kotlin.random.Random

/**
 * Constructed only from a Context, so the styled attributes below are read with no AttributeSet.
 * Their values come from the context's theme, or else from the given defaults.
 */
class ContentLoadingView(context: Context) : View(context, null, 0) {
    private var titleHeight = 80
    private var titleWidth = 280
    private var contentHeight = 60
    private var contentMinWidth = 180
    private var contentSpace = 30
    private var groupContentCount = 3
    private var groupSpace = 90

    private var backgroundColor = Color.parseColor("#ffffff")
    private var padding = 0

    private val titlePaint = Paint()
    private val contentPaint = Paint()

    /**
     * One entry per content bar on screen, indexed across all groups. first is the bar's current
     * width and second is its signed step per frame.
     */
    private val segments = ArrayList<MutablePair<Int, Int>>()

    init {
        val bgColor = backgroundColor
        val titleColor = Color.parseColor("#fafafa")
        val contentColor = Color.parseColor("#fafafa")

        val attrs = context.obtainStyledAttributes(null, R.styleable.ContentLoadingView)

        titleHeight = attrs.getDimensionPixelSize(R.styleable.ContentLoadingView_title_height, 80)
        titleWidth = attrs.getDimensionPixelSize(R.styleable.ContentLoadingView_title_width, 280)
        contentHeight =
                attrs.getDimensionPixelSize(R.styleable.ContentLoadingView_content_height, 60)
        contentMinWidth =
                attrs.getDimensionPixelSize(R.styleable.ContentLoadingView_content_min_width, 180)
        contentSpace = attrs.getDimensionPixelSize(R.styleable.ContentLoadingView_content_space, 30)
        groupSpace = attrs.getDimensionPixelSize(R.styleable.ContentLoadingView_group_space, 90)

        groupContentCount = attrs.getInt(R.styleable.ContentLoadingView_group_content_count, 3)

        backgroundColor = attrs.getColor(R.styleable.ContentLoadingView_bg_color, bgColor)
        val textTitleColor = attrs.getColor(R.styleable.ContentLoadingView_title_color, titleColor)
        val textContentColor =
                attrs.getColor(R.styleable.ContentLoadingView_content_color, contentColor)

        padding = attrs.getDimensionPixelSize(R.styleable.ContentLoadingView_padding, padding)

        attrs.recycle()

        titlePaint.color = textTitleColor
        titlePaint.isAntiAlias = true

        contentPaint.color = textContentColor
        contentPaint.isAntiAlias = true

        // Schedules the first frame. animateSegments then reschedules itself on every pass.
        postDelayed({ animateSegments() }, 17)
    }

    private fun animateSegments() {
        // Each bar grows or shrinks by its step. When the next width would reach the right edge
        // (measuredWidth - padding), it is clamped there and given a new negative speed. When it
        // would drop to contentMinWidth or below, it is clamped there and given a positive one.
        segments.forEach { segment ->
            val currentWidth = segment.first + segment.second

            if (currentWidth >= measuredWidth - padding) {
                segment.second = -getRandomSpeed()
                segment.first = measuredWidth - padding
            } else if (currentWidth <= contentMinWidth) {
                segment.second = +getRandomSpeed()
                segment.first = contentMinWidth
            } else {
                segment.first += segment.second
            }
        }

        invalidate()

        postDelayed({ animateSegments() }, 17)
    }

    private fun getRandomSpeed(): Int {
        // The speed range scales with the travel distance. For width 1080, padding 0 and min 180
        // the travel is 900, giving minSpeed 15 and maxSpeed 31, so the step is 15..30 pixels.
        // Before measuring, both are negative and minSpeed is returned.
        val minSpeed = (measuredWidth - padding - contentMinWidth) / 58
        val maxSpeed = (measuredWidth - padding - contentMinWidth) / 29

        return if (minSpeed < maxSpeed) Random.nextInt(minSpeed, maxSpeed) else minSpeed
    }

    /**
     * Consumes every touch so nothing beneath the placeholder reacts.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawColor(backgroundColor)

        var currentHeight = padding
        var currentCountInGroup = 0

        var isTitle = true

        // Lays out rows until the height is filled. With defaults: title 0..80, content at 110,
        // 200 and 290, then the next title at 440.
        while (currentHeight < measuredHeight) {
            if (isTitle) {
                canvas?.drawRect(
                        padding.toFloat(),
                        currentHeight.toFloat(),
                        (padding + titleWidth).toFloat(),
                        (currentHeight + titleHeight).toFloat(),
                        titlePaint
                )

                currentHeight += (titleHeight + contentSpace)
                isTitle = false
            } else {
                // The first time a bar index is reached, its segment is created at minimum width
                // with a random speed.
                if (currentCountInGroup == segments.size) {
                    segments.add(MutablePair(contentMinWidth, getRandomSpeed()))
                }

                if (currentCountInGroup < segments.size) {
                    canvas?.drawRect(
                            padding.toFloat(),
                            currentHeight.toFloat(),
                            (padding + segments[currentCountInGroup].first).toFloat(),
                            (currentHeight + contentHeight).toFloat(),
                            contentPaint
                    )
                    currentCountInGroup++
                } else {
                    continue
                }

                // currentCountInGroup is never reset, so the modulo marks each group's end. After
                // every groupContentCount bars, the larger groupSpace is used and a title follows.
                if (currentCountInGroup % groupContentCount == 0) {
                    currentHeight += (contentHeight + groupSpace)
                    isTitle = true
                } else {
                    currentHeight += (contentHeight + contentSpace)
                }
            }
        }
    }

    /**
     * Mutable so animateSegments can update width and speed in place inside the list.
     */
    data class MutablePair<O, T>(var first: O, var second: T)
}
