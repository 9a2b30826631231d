package com.welsalia.base.arch

import kotlinx.coroutines.CoroutineScope

/**
 * 在当前协程作用域内执行block并返回其结果
 */
suspend fun <T> CoroutineScope.runInScope(block: suspend CoroutineScope.() -> T): T = block()
