package com.welsalia.base.arch.list

import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import n5.a_2

suspend fun <T : Any> onLoadFail(model: BaseListViewModel<T>, loadType: LoadType, ex: Throwable) {
    a_2.a.d(ex, "onLoadFail:@%s loadType %s fail", model.hashCode(), loadType)
    model.stateLiveData().value = PageState(PageStateType.ERROR, ex).also { it.loadType = loadType }
}
