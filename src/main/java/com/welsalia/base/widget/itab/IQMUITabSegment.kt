/*
 * A horizontal row of TextView tabs built from a ViewPager adapter's page titles and kept in step
 * with the pager. setupWithViewPager creates one TabItemView per page. select bolds the current
 * tab and records selectedIndex. After the children are drawn, dispatchDraw uses selectedIndex to
 * place the indicator under that tab.
 */
package com.welsalia.base.widget.itab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * 与 ViewPager 联动的标签栏：点击标签切换页面，选中标签下绘制[IndicatorDrawable]
 */
class IQMUITabSegment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class ScrollMode {
        Scroll, // 标签按内容宽度排列
        Fixed // 标签平分宽度
    }

    @JvmField
    var viewPager: ViewPager? = null
    private var indicatorDrawable: IndicatorDrawable? = null
    private var scrollMode = ScrollMode.Fixed
    private var selectedIndex = 0
    private val density = context.resources.displayMetrics.density

    init {
        setWillNotDraw(false)
    }

    fun setIndicatorDrawable(drawable: IndicatorDrawable) {
        indicatorDrawable = drawable
        invalidate()
    }

    fun setScrollMode(mode: ScrollMode) {
        // This affects only tabs created by a later setupWithViewPager call.
        scrollMode = mode
    }

    fun setupWithViewPager(pager: ViewPager) {
        viewPager = pager
        // Old tabs are removed before the adapter check, so a pager with no adapter leaves the bar
        // empty while viewPager is still set.
        removeAllViews()
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            // Scroll sizes tabs to their text. Fixed gives each tab zero width and weight 1, so
            // tabs share the width equally.
            val params = if (scrollMode == ScrollMode.Scroll) LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            else LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            addView(TabItemView(this, adapter.getPageTitle(i), i), params)
        }
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Both swipes and programmatic page changes reach select through this listener.
            override fun onPageSelected(position: Int) = select(position)
            override fun onPageScrollStateChanged(state: Int) {}
        })
        select(pager.currentItem)
    }

    private fun select(index: Int) {
        selectedIndex = index
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).apply {
                isSelected = i == index
                typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // getChildAt returns null for an index past the last tab, and then nothing is drawn.
        val tab = getChildAt(selectedIndex) ?: return
        val indicatorWidth = (16 * density).toInt()
        val center = (tab.left + tab.right) / 2
        indicatorDrawable?.apply {
            // The indicator is 32dp wide, centred on the tab, and 4dp tall at the bottom. At
            // density 2, a tab spanning 100 to 300 gets bounds 168, height-8, 232, height.
            setBounds(center - indicatorWidth, height - (4 * density).toInt(), center + indicatorWidth, height)
            draw(canvas)
        }
    }

    class TabItemView(@JvmField val outer: IQMUITabSegment, title: CharSequence?, index: Int) : TextView(outer.context) {
        init {
            text = title
            tag = index
            gravity = Gravity.CENTER
            val padding = (16 * outer.density).toInt()
            setPadding(padding, 0, padding, 0)
            setOnClickListener(TabClickListener(this))
        }
    }

    companion object {
        @JvmStatic
        fun getTabAdapter(segment: IQMUITabSegment): FragmentStatePagerAdapter =
            segment.viewPager!!.adapter as FragmentStatePagerAdapter
    }
}
