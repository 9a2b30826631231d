package com.welsalia.base.arch.list.adapter

import com.welsalia.base.arch.list.CurrentStatus

/**
 * 列表适配器通知页面: 需要加载更多, 列表内容已变化
 */
interface ListChangedListener {
    fun onLoadMore()

    fun onListChanged(status: CurrentStatus) {}
}
