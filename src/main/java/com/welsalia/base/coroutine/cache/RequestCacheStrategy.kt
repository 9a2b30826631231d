/*
 * Defines how a keyed request is run and its results delivered. Default keeps results in a
 * per-instance HashMap, looked up by key alone, without regard to type.
 */
package com.welsalia.base.coroutine.cache

import com.welsalia.base.coroutine.ExceptionBlockCoroutine
import com.welsalia.base.coroutine.ExecuteBlockCoroutine
import com.welsalia.base.coroutine.ResponseBlockCoroutine
import java.lang.reflect.Type

/**
 * 请求缓存策略
 */
interface RequestCacheStrategy {

    suspend fun execute(
        key: String,
        type: Type,
        block: ExecuteBlockCoroutine<*>,
        onResponse: ResponseBlockCoroutine<*>,
        onError: ExceptionBlockCoroutine<*>
    )

    /**
     * 先回调内存中缓存的数据，再请求并回调最新数据
     */
    open class Default : RequestCacheStrategy {
        private val cache = HashMap<String, Any?>()

        override suspend fun execute(
            key: String,
            type: Type,
            block: ExecuteBlockCoroutine<*>,
            onResponse: ResponseBlockCoroutine<*>,
            onError: ExceptionBlockCoroutine<*>
        ) {
            // A cached value, even a cached null, is delivered before the request runs, so
            // onResponse may be called twice in one execute.
            if (cache.containsKey(key)) onResponse(cache[key])
            val result = try {
                block()
            } catch (e: Throwable) {
                // On failure the cache keeps its old value. With ExceptionBlockCoroutine the error
                // is rethrown out of execute.
                return onError(e)
            }
            cache[key] = result
            onResponse(result)
        }
    }
}
