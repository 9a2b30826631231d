package com.welsalia.base.arch.list

import kotlinx.coroutines.CoroutineScope

suspend fun <T : Any> onLoadEnd(coroutineScope: CoroutineScope, model: BaseListViewModel<T>) {
    synchronized(coroutineScope) {
        model.isLoading = false
    }
}
