package com.welsalia.statistics

/**
 * 存活中的页面（崩溃时逐个关闭）
 */
object ListenerRegistry {
    val listeners: MutableSet<Any> = LinkedHashSet()
}
