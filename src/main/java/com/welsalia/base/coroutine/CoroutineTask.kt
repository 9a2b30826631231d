/*
 * Holds one asynchronous request and its start, success, cache, failure and completion callbacks,
 * and launches it on the given scope plus Dispatchers.Main while the instance is being built.
 * ExecuteRequestCoroutine receives the task itself, so the callbacks are reached through this
 * object. Setters wrap each block in an inner holder, optionally with its own context. The
 * deprecated execute runs the block directly, then delivers the result or the exception.
 */
package com.welsalia.base.coroutine

import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.PageState
import com.welsalia.base.coroutine.cache.RequestCacheStrategy
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * 异步请求任务
 * 这里封装特殊场景的请求配置及其操作，步骤是：
 * 直接使用协程控制请求，需要注意：协程作用域的添加请求，会直接执行异步请求
 * 异步请求 执行请求前，回调[onStart]
 * 异步请求 执行完毕，回调[onSuccess]
 * 异步请求 执行异常，回调[onFailure]
 * 异步请求 执行完毕，回调[onComplete]
 */
class CoroutineTask<T>(
    val scope: CoroutineScope, // 协程作用域
    context: CoroutineContext, // 协程配置
    val livedata: MutableLiveData<PageState>?, // 异常接收器
    val block: suspend CoroutineScope.() -> T // 异步执行的方法
) {

    /**
     * 请求执行前回调
     */
    var onStart: VoidCallback? = null


    /**
     * 请求执行成功回调
     */
    var onSuccess: Callback<T>? = null


    /**
     * 请求执行缓存回调
     */
    var onCache: CacheCallback<T>? = null


    /**
     * 请求执行失败回调
     */
    var onFailure: Callback<Throwable>? = null


    /**
     * 请求执行失败回调
     */
    var onFailureHandled: BooleanCallback<Throwable>? = null

    /**
     * 请求执行完成回调
     */
    var onComplete: VoidCallback? = null

    /**
     * 当前请求任务
     */
    val job = (scope + Dispatchers.Main).launch(
        block = ExecuteRequestCoroutine(this, scope, context, block)
    )

    /**
     * The job is already launched by the time these setters run, since it starts in the property
     * initializer.
     */
    fun onStart(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit) {
        onStart = VoidCallback(context, block)
    }

    fun onComplete(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit) {
        onComplete = VoidCallback(context, block)
    }

    /**
     * 失败时先调用，返回 true 表示已处理
     */
    fun onFailureHandled(block: suspend (CoroutineScope, Throwable) -> Boolean) {
        onFailureHandled = BooleanCallback(null, block)
    }

    fun setFailureCallback(block: suspend CoroutineScope.(Throwable) -> Unit) {
        onFailure = Callback(null, block)
    }

    fun setSuccessCallback(block: suspend CoroutineScope.(T) -> Unit){
        onSuccess = Callback(null, block)
    }

    /**
     * 异步执行
     */
    @Deprecated("delete")
    suspend fun execute() {
        // The block is called directly with the scope plus Dispatchers.IO as receiver, inside the
        // caller's coroutine.
        try {
            // 执行当前请求
            val result = (scope + Dispatchers.IO)
                .block()
            onSuccess?.let {
                val successScope = scope + Dispatchers.Main
                val successContext = it.context
                // 未指定协程配置时直接在主线程作用域中回调
                if (successContext == null) {
                    it.block.invoke(successScope, result)
                } else {
                    // Later context elements win, so a callback context of Dispatchers.IO replaces
                    // Main for that call.
                    withContext(successScope.coroutineContext + successContext) { it.block.invoke(this, result) }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the job is not logged or reported as a
            // failure; Errors are not caught here at all.
            if (e is CancellationException) throw e
            AppLogger.instance.error("execute fail: ${e.message}")
            // Skipped when no failure callback is set.
            onFailure?.block?.invoke(scope + Dispatchers.Main, e)
        }
    }

    companion object {
        val mainScope = MainScope()
    }

    /**
     * Inner holder, so each instance keeps a reference to its task; a null context means none is
     * added.
     */
    @Deprecated("delete")
    inner class VoidCallback(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.() -> Unit
    )

    @Deprecated("delete")
    open inner class Callback<VALUE>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(VALUE) -> Unit
    )

    /**
     * Success callback that also carries a cache strategy, a cache key and the reflected type of
     * the value.
     */
    inner class CacheCallback<VALUE>(
        cacheStrategy: RequestCacheStrategy.Default,
        val key: String,
        val type: Type,
        context: CoroutineContext?,
        block: suspend CoroutineScope.(VALUE) -> Unit
    ) : Callback<VALUE>(context, block) {
        /**
         * The constructor accepts only the Default strategy but exposes it as the general
         * RequestCacheStrategy type.
         */
        val cacheStrategy: RequestCacheStrategy = cacheStrategy
    }

    @Deprecated("delete")
    inner class BooleanCallback<VALUE>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(VALUE) -> Boolean
    )

}
