/*
 * Suspend function object whose invoke rethrows the Throwable it receives.
 */
package com.welsalia.base.coroutine

/**
 * 缓存策略中请求出错：抛回任务，由任务走失败流程
 */
class ExceptionBlockCoroutine<T>(private val task: CoroutineTask<T>) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) = throw e
}
