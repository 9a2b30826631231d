/*
 * Load-more callback that forwards to loadMore on the given list fragment's view model.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.LoadMoreListener

internal class FragmentLoadMoreListener(
    private val fragment: BaseListFragment<*, *, *>
) : LoadMoreListener {

    override fun onLoadMore() {
        (fragment.viewModel as BaseListViewModel<*>).loadMore()
    }
}
