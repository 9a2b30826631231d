/*
 * Suspend function object that runs block with the task's scope as receiver, in a context combined
 * from scope and context.
 */
package com.welsalia.base.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * 缓存策略中执行请求：在任务的协程配置中执行 block
 */
class ExecuteBlockCoroutine<T>(
    private val task: CoroutineTask<T>,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> T
) : suspend () -> Any? {

    /**
     * In the sum, elements of context replace same-key ones from scope; for example, a dispatcher
     * in context overrides the scope's dispatcher.
     */
    override suspend fun invoke(): Any? = withContext(scope.coroutineContext + context) { block.invoke(task.scope) }
}
