package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.ListChangedListener

internal class ActivityLoadMoreListener(
    private val activity: BaseListActivity<*, *, *>
) : ListChangedListener {

    override fun onLoadMore() {
        (activity.viewModel as BaseListViewModel<*>).loadMore()
    }
}
