package com.welsalia.base.arch

/**
 * 页面状态类型
 */
enum class PageStateType {
    LOADING, // 加载中
    ERROR, // 加载出错
    EMPTY, // 无数据
    NORMAL // 正常显示内容
}
