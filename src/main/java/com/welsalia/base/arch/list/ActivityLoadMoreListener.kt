/*
 * Load-more callback that forwards to loadMore on the given list activity's view model.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.LoadMoreListener

internal class ActivityLoadMoreListener(
    private val activity: BaseListActivity<*, *, *>
) : LoadMoreListener {

    override fun onLoadMore() {
        (activity.viewModel as BaseListViewModel<*>).loadMore()
    }
}
