package com.welsalia.base.arch

/**
 * 加载方式
 */
enum class LoadType {
    FETCH, // 首次加载，显示整页状态
    MORE, // 加载下一页
    PRE, // 加载上一页
    REFRESH // 下拉刷新
}
