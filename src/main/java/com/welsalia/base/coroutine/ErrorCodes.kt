/*
 * A shared mutable set of codes, empty until something adds to it.
 */
package com.welsalia.base.coroutine

/**
 * 由应用统一处理的服务端错误码：任务遇到这些错误码时不再回调失败
 */
object ErrorCodes {
    val codes: MutableSet<Int?> = mutableSetOf()
}
