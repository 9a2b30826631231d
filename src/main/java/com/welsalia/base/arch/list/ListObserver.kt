package com.welsalia.base.arch.list

import androidx.lifecycle.Observer

class ListObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                (target as BaseListActivity<*, *, Any?>).createAdapter().submitList((o as List<Any?>).toMutableList())
            }
            1 -> {
                (target as BaseListFragment<*, *, Any?>).createAdapter().submitList((o as List<Any?>).toMutableList())
            }
            else -> {
                (target as (Any?) -> Unit).invoke(o)
            }
        }
    }
}
