/*
 * Suspend function object that casts an incoming cached or fetched value to T and runs the task's
 * cache callback block in the task's scope.
 */
package com.welsalia.base.coroutine

/**
 * 缓存策略中收到数据（缓存或请求结果）：交给任务的缓存回调
 */
class ResponseBlockCoroutine<T>(
    private val task: CoroutineTask<T>,
    private val cacheCallback: CoroutineTask<T>.CacheCallback<T>
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) = cacheCallback.block.invoke(task.scope, value as T)
}
