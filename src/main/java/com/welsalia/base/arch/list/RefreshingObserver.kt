/*
 * LiveData observer that, for kind 0, sets a BaseListFragment's refresh spinner from a Boolean and
 * ignores null; any other kind passes the value to a function target.
 */
package com.welsalia.base.arch.list

import androidx.lifecycle.Observer

class RefreshingObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val refreshing = value as Boolean?
                if (refreshing != null) {
                    (target as BaseListFragment<*, *, *>).refreshLayout?.isRefreshing = refreshing
                }
            }

            else -> {
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
