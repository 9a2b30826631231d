package com.welsalia.base.arch.list

import androidx.lifecycle.Observer

class RefreshingObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val refreshing = o as Boolean?
                if (refreshing != null) {
                    (target as BaseListFragment<*, *, *>).refreshLayout?.isRefreshing = refreshing
                }
            }

            else -> {
                (target as (Any?) -> Unit).invoke(o)
            }
        }
    }
}
