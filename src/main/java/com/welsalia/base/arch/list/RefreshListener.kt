/*
 * Handles a swipe-to-refresh gesture: it starts the fragment's view model refresh, or stops the
 * spinner if a load is already running.
 */
package com.welsalia.base.arch.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(
    private val fragment: BaseListFragment<*, *, *>,
    private val refreshLayout: SwipeRefreshLayout
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if (fragment.viewModel.loading.not()) {
            fragment.viewModel.refresh()
        } else {
            refreshLayout.isRefreshing = false
        }
    }
}
