/*
 * Clears the model's loading flag when a load ends, either directly or through a suspend callable
 * object bound to one model.
 */
package com.welsalia.base.arch.list

import kotlinx.coroutines.CoroutineScope

suspend fun <T> onLoadEnd(coroutineScope: CoroutineScope, model: BaseListViewModel<T>) {
    synchronized(coroutineScope) {
        model.loading = false
    }
}

class LoadEndAction<T>(private val model: BaseListViewModel<T>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onLoadEnd(scope, model)
}
