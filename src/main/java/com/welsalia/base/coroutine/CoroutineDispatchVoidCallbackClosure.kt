/*
 * Adapts a VoidCallback to a plain suspend function, running its block with the given scope as
 * receiver.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope

class CoroutineDispatchVoidCallbackClosure(
    private val callback: CoroutineTask<Any>.VoidCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.block.invoke(scope)
    }
}
