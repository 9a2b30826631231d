package com.welsalia.base.arch.list

import loadlistener.ListChangedListener

internal class ActivityLoadMoreListener(
    private val activity: BaseListActivity<*, *, *>
) : ListChangedListener {

    override fun onLoadMore() {
        (activity.viewModel as BaseListViewModel<*>).loadMore()
    }
}
