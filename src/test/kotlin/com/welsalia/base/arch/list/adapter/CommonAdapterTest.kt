/*
 * Robolectric tests of CommonAdapter inside a RecyclerView that is the content of a real activity.
 * Submitted VipRecord items are bound into item_vip_record rows, and a tap on a row reports its
 * item. A load-more state adds a footer row after the items. Its text and spinner follow the
 * state, a tap on it in the error state asks for more, and under STATE_NONE it is gone. After each
 * change the test idles the main looper and lays the list out before reading rows.
 */
package com.welsalia.base.arch.list.adapter

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.kcb.BR
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.VipRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A CommonAdapter in a RecyclerView on screen: its items bound through data binding, and the load-more footer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonAdapterTest {
    private val wang = VipRecord("", "小王")
    private val li = VipRecord("", "小李")
    private val clicked = mutableListOf<VipRecord>()
    private var loadMoreCalls = 0

    /**
     * Passes BR.viewModel, a click listener that records tapped items and a load-more listener
     * that counts calls.
     */
    private val adapter = object : CommonAdapter<VipRecord>(
        BR.viewModel, 0, 0, ListHelperGetSimpleItemCallbackClosure(),
        object : AdapterItemListener<VipRecord> {
            override fun onItemClick(itemView: View, view: View, item: VipRecord) { clicked += item }
        },
        null,
        object : LoadMoreListener {
            override fun onLoadMore() { loadMoreCalls++ }
        }
    ) {
        // Every view type uses the same row layout.
        override fun getItemLayout(viewType: Int) = R.layout.item_vip_record
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val list = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = this@CommonAdapterTest.adapter
        activity.setContentView(this)
    }

    /** Runs the pending re-binds and lays the list out. */
    private fun settle() {
        // Two rounds of idling and layout, so anything the first layout posts is run and laid out
        // in the second; width is exactly 1080 px and height at most 1920 px.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        }
    }

    private fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
    /**
     * Joins the text of all TextViews under a row, depth first, with no separator.
     */
    private fun text(row: View): String = when (row) {
        is TextView -> row.text.toString()
        is ViewGroup -> (0 until row.childCount).joinToString("") { text(row.getChildAt(it)) }
        else -> ""
    }
    private fun footer() = rows().last()
    /**
     * The footer is the last laid-out row, and its spinner is the first child of
     * load_more_content.
     */
    private fun spinnerShown() = (footer() as ViewGroup).let { root -> root.findViewById<View>(R.id.load_more_content) as ViewGroup }
        .getChildAt(0).let { (it as ProgressBar).visibility == View.VISIBLE }

    @Test
    fun itemsAreBoundToTheirLayoutAndATapReportsTheItem() {
        adapter.submitList(listOf(wang, li))
        settle()
        assertEquals(listOf("用户**小王**喜提", "用户**小李**喜提"), rows().map(::text))

        rows()[1].performClick()
        assertEquals(listOf(li), clicked)
    }

    @Test
    fun theLoadMoreFooterShowsItsStateAndATapOnTheErrorFooterLoadsMore() {
        adapter.submitList(listOf(wang, li))
        adapter.setLoadMoreState(LoadMoreState.STATE_LOADING)
        settle()
        // Two items plus one footer row: 2 + 1 = 3.
        assertEquals(3, adapter.itemCount)
        assertEquals(999, adapter.getItemViewType(2))
        assertEquals(3, rows().size)
        assertEquals("加载中…", text(footer()))
        assertEquals(true, spinnerShown())

        adapter.setLoadMoreState(LoadMoreState.STATE_ERROR)
        settle()
        assertEquals("加载失败，点击重试", text(footer()))
        assertEquals(false, spinnerShown())

        // A tap on the error footer calls onLoadMore once and turns the footer back to its loading
        // text.
        footer().performClick()
        settle()
        assertEquals(1, loadMoreCalls)
        assertEquals("加载中…", text(footer()))

        adapter.setLoadMoreState(LoadMoreState.STATE_FINISHED)
        settle()
        assertEquals("加载完成", text(footer()))

        adapter.setLoadMoreState(LoadMoreState.STATE_NONE)
        settle()
        assertEquals(listOf("用户**小王**喜提", "用户**小李**喜提"), rows().map(::text))
    }
}
