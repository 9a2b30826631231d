/*
 * Process-wide set of live activities, iterated in insertion order.
 */
package com.welsalia.statistics

/**
 * 存活中的页面（崩溃时逐个关闭）
 */
object LiveActivityRegistry {
    val activities: MutableSet<Any> = LinkedHashSet()
}
