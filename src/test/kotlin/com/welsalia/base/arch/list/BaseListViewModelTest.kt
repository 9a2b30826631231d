/*
 * Robolectric tests of BaseListViewModel paging, through a subclass whose fetches answer from a
 * queue and log the page asked for. Each load queues one answer, starts the load and pumps the
 * main looper until it ends. The test then checks the states posted, the items shown, finished and
 * the pages asked. They pin that pages count from 0, that an empty page finishes the list, that a
 * failed page is retried with the same number, and that refresh returns to page 0.
 */
package com.welsalia.base.arch.list

import android.app.Application
import android.os.Looper
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Paging of a list view model: each fetch answers the next of [answers] and notes the page it was asked for. */
class PagedModel(application: Application) : BaseListViewModel<String>(application) {
    /**
     * One answer per fetch, in order; a fetch with none queued throws NoSuchElementException.
     */
    val answers = ArrayDeque<() -> List<String>>()
    val requestedPages = mutableListOf<Int>()

    override suspend fun fetchData(): List<String> {
        // The page is logged before the answer runs, so a throwing answer still leaves its page in
        // the log.
        requestedPages += requestPage
        return answers.removeFirst()()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseListViewModelTest {
    private val model = PagedModel(RuntimeEnvironment.getApplication())
    private val states = mutableListOf<PageState>()
    private var shown: List<String>? = null

    init {
        // Observed forever, so every state and list posted is seen; shown keeps a copy of the
        // latest list.
        model.getPageStateLiveData().observeForever { states += it }
        model.dataLiveData.observeForever { shown = it.toList() }
    }

    /** Answers the next fetch with [page], runs [load] and waits until the load has ended. */
    private fun load(page: () -> List<String>, load: () -> Unit) {
        model.answers += page
        // Cleared before the load starts, so states then holds only this load's states.
        states.clear()
        load()
        // Pumps the main looper every 10 ms until the model stops loading and both the start and
        // end states have come; after 10 seconds check throws.
        val end = System.currentTimeMillis() + 10_000
        do {
            check(System.currentTimeMillis() < end) { "load did not end" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (model.loading || states.size < 2)
    }

    private fun stateSeen() = states.map { it.pageStateType to it.loadType }

    @Test
    fun firstLoadThenLoadMoreThenNoMoreData() {
        load({ listOf("a", "b") }) { model.onInit() }
        assertEquals(listOf(PageStateType.LOADING to LoadType.FETCH, PageStateType.NORMAL to LoadType.FETCH), stateSeen())
        assertEquals(listOf("a", "b"), shown)
        assertTrue(model.canLoad())

        load({ listOf("c") }) { model.loadMore() }
        assertEquals(listOf(PageStateType.LOADING to LoadType.MORE, PageStateType.NORMAL to LoadType.MORE), stateSeen())
        assertEquals(listOf("a", "b", "c"), shown)

        load({ emptyList() }) { model.loadMore() }
        assertEquals(listOf(PageStateType.LOADING to LoadType.MORE, PageStateType.EMPTY to LoadType.MORE), stateSeen())
        assertEquals(listOf("a", "b", "c"), shown)
        assertTrue(model.finished)
        assertFalse("a finished list loads no more", model.canLoad())
        // Pages 0, 1 and 2: each load that returned items moved on one page.
        assertEquals(listOf(0, 1, 2), model.requestedPages)
    }

    @Test
    fun anEmptyFirstLoadShowsEmptyAndFinishes() {
        load({ emptyList() }) { model.onInit() }
        assertEquals(PageStateType.EMPTY to LoadType.FETCH, stateSeen().last())
        assertEquals(emptyList<String>(), shown)
        assertTrue(model.finished)
    }

    @Test
    fun aFailedLoadMoreShowsTheErrorKeepsTheItemsAndCanBeRetriedForTheSamePage() {
        load({ listOf("a") }) { model.onInit() }
        val error = IllegalStateException("offline")
        load({ throw error }) { model.loadMore() }
        assertEquals(listOf(PageStateType.LOADING to LoadType.MORE, PageStateType.ERROR to LoadType.MORE), stateSeen())
        assertSame(error, states.last().throwable)
        assertEquals(listOf("a"), shown)
        assertFalse(model.finished)
        assertTrue("the load has ended, so it can be retried", model.canLoad())

        load({ listOf("b") }) { model.loadMore() }
        assertEquals(listOf("a", "b"), shown)
        // Page 1 was asked twice, since the failed load did not advance the page.
        assertEquals(listOf(0, 1, 1), model.requestedPages)
    }

    @Test
    fun refreshReplacesTheItemsAndReopensAFinishedList() {
        load({ listOf("a") }) { model.onInit() }
        load({ emptyList() }) { model.loadMore() }
        load({ listOf("x", "y") }) { model.refresh() }
        // Refresh posts NORMAL at both start and end, with no LOADING; the page goes back to 0 and
        // finished is cleared.
        assertEquals(listOf(PageStateType.NORMAL to LoadType.REFRESH, PageStateType.NORMAL to LoadType.REFRESH), stateSeen())
        assertEquals(listOf("x", "y"), shown)
        assertFalse(model.finished)
        assertEquals(listOf(0, 1, 0), model.requestedPages)
    }
}
