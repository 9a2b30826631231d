/*
 * Wraps a block as a suspend function of the scope, bounding it with withTimeout when a positive
 * limit is given.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class CoroutineExecuteBlockClosure(
    private val timeMillis: Long,
    private val block: suspend CoroutineScope.() -> Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Zero or negative means no limit; on expiry withTimeout throws
        // TimeoutCancellationException.
        return if (timeMillis > 0)
            withTimeout(timeMillis) { block() } // 带超时时长的挂起等待结果
        else
            scope.block() // 直接挂起等待结果
    }
}
