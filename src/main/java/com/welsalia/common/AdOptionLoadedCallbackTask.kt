/*
 * Adapts a suspend callback into a task that receives a CoroutineScope; the scope is ignored.
 */
package com.welsalia.common

import kotlinx.coroutines.CoroutineScope

class AdOptionLoadedCallbackTask(
    private val adOptionLoadedCallback: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        adOptionLoadedCallback()
    }
}
