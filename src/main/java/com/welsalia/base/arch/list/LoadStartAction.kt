package com.welsalia.base.arch.list

import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import kotlinx.coroutines.CoroutineScope
import n5.a_2

suspend fun <T : Any> onLoadStart(
    coroutineScope: CoroutineScope, model: BaseListViewModel<T>, loadType: LoadType
) {
    synchronized(coroutineScope) {
        model.isLoading = true
    }
    onLoadStartLog(model, loadType)
    val state = when (loadType) {
        LoadType.REFRESH -> PageState(PageStateType.NORMAL)
        LoadType.PRE -> PageState(PageStateType.LOADING)
        LoadType.MORE -> PageState(PageStateType.LOADING)
        LoadType.FETCH -> PageState(PageStateType.LOADING)
    }
    state.loadType = loadType
    model.stateLiveData().value = state
}

private fun onLoadStartLog(model: BaseListViewModel<*>, loadType: LoadType) {
    a_2.a.a("onLoadStart:" + model.hashCode() + " loadType " + loadType + " mPagetIndex " + model.pageIndex + " mStartIndex " + model.itemCount)
}
