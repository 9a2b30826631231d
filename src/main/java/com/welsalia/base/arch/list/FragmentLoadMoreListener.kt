package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.ListChangedListener

internal class FragmentLoadMoreListener(
    private val fragment: BaseListFragment<*, *, *>
) : ListChangedListener {

    override fun onLoadMore() {
        (fragment.viewModel as BaseListViewModel<*>).loadMore()
    }
}
