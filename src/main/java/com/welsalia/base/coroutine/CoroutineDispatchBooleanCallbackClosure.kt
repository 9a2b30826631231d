/*
 * Adapts a BooleanCallback to a plain suspend function of the scope, passing the stored value as
 * its argument.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope

class CoroutineDispatchBooleanCallbackClosure(
    private val callback: CoroutineTask<Any>.BooleanCallback<Any>,
    private val value: Any
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return callback.block(scope, value)
    }
}
