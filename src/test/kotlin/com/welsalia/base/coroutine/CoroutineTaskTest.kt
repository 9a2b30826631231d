/*
 * Robolectric tests of CoroutineTask, started by BaseViewModel.execute or built directly. The
 * block runs off the main thread; start, then success or failure, then complete run on it. execute
 * posts no page state, while a task given a LiveData posts LOADING and then NORMAL, or ERROR with
 * the thrown error. A server RetrofitException whose code is registered in ErrorCodes.codes skips
 * the failure callback and ends NORMAL, while an unregistered code still fails. Each test waits
 * for the task's job while pumping the main looper.
 */
package com.welsalia.base.coroutine

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.net.CommonResponse
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A task as BaseViewModel.execute starts it: block off the main thread, then its callbacks on the main thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoroutineTaskTest {
    private val model = BaseViewModel(RuntimeEnvironment.getApplication())
    private val calls = mutableListOf<String>()
    /**
     * True when read on the main thread; each callback records it to show where it ran.
     */
    private val onMain get() = Looper.myLooper() == Looper.getMainLooper()

    /** Runs the main looper until the task's job has finished (its block runs on the IO threads). */
    private fun finish(task: CoroutineTask<*>) {
        val end = System.currentTimeMillis() + 10_000
        // Polls job completion every 10 ms, idling the main looper each time so work posted to it
        // runs; gives up after 10 seconds.
        while (!task.job.isCompleted) {
            check(System.currentTimeMillis() < end) { "task did not finish" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Registers all four callbacks; each records its event and whether it ran on the main thread.
     */
    private fun <T> CoroutineTask<T>.recordCallbacks() = apply {
        onStart { calls += "start main=$onMain" }
        setSuccessCallback { calls += "success $it main=$onMain" }
        setFailureCallback { calls += "failure ${it.message} main=$onMain" }
        onComplete { calls += "complete main=$onMain" }
    }

    @Test
    fun successRunsStartThenBlockOffMainThenSuccessWithTheResultThenComplete() {
        finish(model.execute { calls += "block main=$onMain"; 42 }.recordCallbacks())
        assertEquals(listOf("start main=true", "block main=false", "success 42 main=true", "complete main=true"), calls)
        assertNull("execute posts no page state of its own", model.getPageStateLiveData().value)
    }

    @Test
    fun failureOfTheBlockRunsFailureWithTheErrorAndCompleteButNotSuccess() {
        finish(model.execute<Int> { throw IllegalStateException("boom") }.recordCallbacks())
        assertEquals(listOf("start main=true", "failure boom main=true", "complete main=true"), calls)
    }

    @Test
    fun aTaskWithAPageStateLiveDataPostsLoadingThenNormalOrError() {
        val states = mutableListOf<PageState>()
        val livedata = MutableLiveData<PageState>().apply { observeForever { states += it } }
        // Built directly with mainScope, the IO dispatcher and the LiveData, so these page states
        // come from the task itself.
        finish(CoroutineTask(CoroutineTask.mainScope, Dispatchers.IO, livedata) { "ok" })
        assertEquals(listOf(PageStateType.LOADING, PageStateType.NORMAL), states.map { it.pageStateType })

        states.clear()
        val error = IllegalStateException("down")
        finish(CoroutineTask(CoroutineTask.mainScope, Dispatchers.IO, livedata) { throw error })
        assertEquals(listOf(PageStateType.LOADING, PageStateType.ERROR), states.map { it.pageStateType })
        assertSame(error, states.last().throwable)
    }

    @Test
    fun aServerErrorWithARegisteredCodeIsHandledWithoutFailureAndEndsNormal() {
        val states = mutableListOf<PageStateType>()
        val livedata = MutableLiveData<PageState>().apply { observeForever { states += it.pageStateType } }
        // 401 is registered only for this test and removed in finally, because ErrorCodes.codes is
        // shared.
        ErrorCodes.codes += 401
        try {
            // A SERVER error whose response code is "401": with 401 registered, no failure
            // callback runs and the state ends NORMAL rather than ERROR.
            val serverError = RetrofitException("登录失效", ErrorKind.SERVER, CommonResponse("401", null, "登录失效", null))
            finish(CoroutineTask<Int>(CoroutineTask.mainScope, Dispatchers.IO, livedata) { throw serverError }.recordCallbacks())
            assertEquals(listOf("start main=true", "complete main=true"), calls)
            assertEquals(listOf(PageStateType.LOADING, PageStateType.NORMAL), states)

            calls.clear()
            // The same kind of error with the unregistered code "500" reaches the failure callback
            // with its message.
            val otherCode = RetrofitException("余额不足", ErrorKind.SERVER, CommonResponse("500", null, "余额不足", null))
            finish(model.execute<Int> { throw otherCode }.recordCallbacks())
            assertEquals(listOf("start main=true", "failure 余额不足 main=true", "complete main=true"), calls)
        } finally {
            ErrorCodes.codes -= 401
        }
    }
}
