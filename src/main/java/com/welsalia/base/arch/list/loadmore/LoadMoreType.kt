package com.welsalia.base.arch.list.loadmore

/**
 * 加载类型
 */
enum class LoadMoreType {
    /**
     * Direction of a list load; NONE requests neither earlier nor later data.
     */
    NONE, // 无加载
    PRE, // 加载之前数据
    MORE, // 加载之后数据
}
