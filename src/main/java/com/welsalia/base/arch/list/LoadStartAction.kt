/*
 * Marks the model as loading, logs its page number and item count, and publishes a page state for
 * the load that is starting. LoadStartAction binds model and type so this can be passed as a
 * callback taking only a scope.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

suspend fun <T> onLoadStart(
    coroutineScope: CoroutineScope, model: BaseListViewModel<T>, loadType: LoadType
) {
    // The flag is written while holding the scope object's monitor, the same lock onLoadEnd takes
    // to clear it.
    synchronized(coroutineScope) {
        model.loading = true
    }
    onLoadStartLog(model, loadType)
    val state = when (loadType) {
        // A refresh publishes NORMAL rather than LOADING, while PRE, MORE and FETCH publish
        // LOADING.
        LoadType.REFRESH -> PageState(PageStateType.NORMAL)
        LoadType.PRE -> PageState(PageStateType.LOADING)
        LoadType.MORE -> PageState(PageStateType.LOADING)
        LoadType.FETCH -> PageState(PageStateType.LOADING)
    }
    state.loadType = loadType
    model.getPageStateLiveData().value = state
}

class LoadStartAction<T>(private val model: BaseListViewModel<T>, private val loadType: LoadType) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onLoadStart(scope, model, loadType)
}

private fun onLoadStartLog(model: BaseListViewModel<*>, loadType: LoadType) {
    AppLogger.d("onLoadStart:" + model.hashCode() + " loadType " + loadType + " mPagetIndex " + model.pageNum + " mStartIndex " + model.itemCount)
}
