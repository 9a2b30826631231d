/*
 * Callback the list adapter uses to ask its page for the next page of data.
 */
package com.welsalia.base.arch.list.adapter

/**
 * 列表适配器通知页面: 需要加载更多
 */
interface LoadMoreListener {
    fun onLoadMore()
}
