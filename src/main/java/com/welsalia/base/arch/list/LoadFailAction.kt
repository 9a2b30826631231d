/*
 * Reports a failed list load by logging the exception and publishing an ERROR page state that
 * carries the throwable and the load type. LoadFailAction binds the model and load type.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

suspend fun <T> onLoadFail(model: BaseListViewModel<T>, loadType: LoadType, ex: Throwable) {
    AppLogger.d(ex, "onLoadFail:@${model.hashCode()} loadType $loadType fail")
    model.getPageStateLiveData().value = PageState(PageStateType.ERROR, throwable = ex).also { it.loadType = loadType }
}

class LoadFailAction<T>(private val model: BaseListViewModel<T>, private val loadType: LoadType) : suspend (CoroutineScope, Throwable) -> Unit {
    /**
     * The scope argument is ignored; only the stored model and load type are used.
     */
    override suspend fun invoke(scope: CoroutineScope, ex: Throwable) = onLoadFail(model, loadType, ex)
}
