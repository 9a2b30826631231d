/*
 * ViewModel base that publishes page state through LiveData. It subscribes itself to the default
 * EventBus when it has @Subscribe methods. Work is started as CoroutineTask objects tied to
 * viewModelScope, and each task passes through handleFailure before the caller gets it.
 */
package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * ViewModel 基类：持有页面状态，并以[execute]启动异步任务
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val app: Application = application

    private val pageStateLiveData = MutableLiveData<PageState>()

    init {
        // 子类声明了 @Subscribe 方法时接收事件
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            // This runs during construction, before subclass property initializers.
            // javaClass.methods sees only public methods, including inherited ones.
            EventBus.getDefault().register(this)
        }
    }

    open fun onInit() {}

    fun getPageStateLiveData(): MutableLiveData<PageState> = pageStateLiveData

    /**
     * 在 IO 线程执行[block]，回调在主线程
     */
    fun <T> execute(block: suspend CoroutineScope.() -> T): CoroutineTask<T> =
        CoroutineTask(viewModelScope, Dispatchers.IO, null, block).also { handleFailure(it) }

    /**
     * 子类可在此为任务设置统一的失败处理
     */
    open fun <T> handleFailure(coroutine: CoroutineTask<T>) {}

    fun showLoading() {
        // LiveData.setValue must be called on the main thread, so showLoading and hideLoading must
        // be called there too.
        pageStateLiveData.value = PageState(PageStateType.LOADING)
    }

    fun hideLoading() {
        pageStateLiveData.value = PageState(PageStateType.NORMAL)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }
}
