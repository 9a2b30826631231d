package com.welsalia.base.arch.list.loadmore

/**
 * 页面加载更多状态
 */
enum class LoadMoreState {
    /**
     * 正在加载更多
     */
    STATE_LOADING,

    /**
     * 加载完成
     */
    STATE_FINISHED,

    /**
     * 加载出错
     */
    STATE_ERROR,

    /**
     * 没有更多数据
     */
    STATE_NONE,

    /**
     * 不显示
     */
    STATE_END
}
