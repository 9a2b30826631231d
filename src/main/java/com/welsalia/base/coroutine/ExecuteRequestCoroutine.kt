/*
 * Runs one request as a suspend function driven by a CoroutineTask's callbacks. It fires onStart,
 * sets LOADING on the task's livedata, then either hands the work to the cache strategy or runs
 * the block and passes its result to onSuccess. Failures pass through onFailureHandled for
 * HttpException and a registered server-code check, and only unhandled ones reach onFailure and an
 * ERROR state. onComplete runs in finally. Each callback runs directly when its context is null,
 * otherwise under the invoking scope's context plus its own.
 */
package com.welsalia.base.coroutine

import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.AppLogger
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

/**
 * The request block runs under scope and context, while every callback runs under the
 * coroutineScope passed to invoke.
 */
class ExecuteRequestCoroutine<T>(
    private val task: CoroutineTask<T>,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: (suspend CoroutineScope.() -> T)
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            task.onStart?.let {
                val callbackContext = it.context
                if (callbackContext == null) {
                    it.block.invoke(coroutineScope)
                } else {
                    withContext(coroutineScope.coroutineContext + callbackContext) {
                        it.block.invoke(coroutineScope)
                    }
                }
            }
            task.livedata?.value = PageState(PageStateType.LOADING)
            val cache = task.onCache
            if (cache != null) {
                //有缓存时不在此处回调onSuccess
                cache.cacheStrategy.execute(
                    cache.key,
                    cache.type,
                    ExecuteBlockCoroutine(task, scope, context, block),
                    ResponseBlockCoroutine(task, cache),
                    ExceptionBlockCoroutine(task)
                )
            } else {
                // Merging scope's context with context lets a dispatcher in context move the
                // request off the caller's thread; the block's value becomes result for onSuccess.
                val result: T = withContext(scope.coroutineContext + context) {
                    block.invoke(scope)
                }
                task.onSuccess?.let {
                    val callbackContext = it.context
                    if (callbackContext == null) {
                        it.block.invoke(coroutineScope, result)
                    } else {
                        withContext(coroutineScope.coroutineContext + callbackContext) {
                            it.block.invoke(coroutineScope, result)
                        }
                    }
                }
            }
            // Reached only when nothing above threw, so it replaces the LOADING state set before
            // the request.
            task.livedata?.value = PageState(PageStateType.NORMAL)
        } catch (e: Throwable) {
            // If the scope is cancelled this rethrows a CancellationException, which skips the
            // failure callbacks and the ERROR state; finally still runs onComplete.
            coroutineScope.ensureActive() // 已取消(如页面已关闭)时不当作失败
            var handled = false
            //如果是HttpException，则先交给失败处理回调判断是否已处理
            if (!handled && e is HttpException) {
                try {
                    task.onFailureHandled?.let {
                        val callbackContext = it.context
                        handled = if (callbackContext == null) {
                            it.block.invoke(coroutineScope, e)
                        } else {
                            // runBlocking blocks the current thread until the callback returns,
                            // and its result becomes handled.
                            runBlocking(coroutineScope.coroutineContext + callbackContext) {
                                it.block.invoke(coroutineScope, e)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // An exception from the callback is only logged; handled stays false, so the
                    // failure still goes to onFailure.
                    AppLogger.instance.log("executeInternal HttpException: ${ex.message}")
                }
            }

            // For example, a response code of "401" becomes 401 and counts as handled if
            // ErrorCodes.codes contains it; a null or non-numeric code gives null and stays
            // unhandled.
            if (!handled && e is RetrofitException && e.errorKind == ErrorKind.SERVER) {
                // 已登记的服务端错误码视为已处理
                handled = ErrorCodes.codes.contains(e.commonResponse?.code?.toIntOrNull())
            }

            if (handled) {
                task.livedata?.value = PageState(PageStateType.NORMAL)
            } else {
                task.onFailure?.let {
                    val callbackContext = it.context
                    if (callbackContext == null) {
                        it.block.invoke(coroutineScope, e)
                    } else {
                        withContext(coroutineScope.coroutineContext + callbackContext) {
                            it.block.invoke(coroutineScope, e)
                        }
                    }
                }
                task.livedata?.value = PageState(
                    PageStateType.ERROR,
                    throwable = e,
                )
            }
        } finally {
            // An exception thrown here replaces whatever the try or catch block was propagating.
            task.onComplete?.let {
                val callbackContext = it.context
                if (callbackContext == null) {
                    it.block.invoke(coroutineScope)
                } else {
                    withContext(coroutineScope.coroutineContext + callbackContext) {
                        it.block.invoke(coroutineScope)
                    }
                }
            }
        }
    }
}
