/*
 * LiveData observer that, by kind, submits a copied list to the adapter of a BaseListActivity (0)
 * or a BaseListFragment (1), or otherwise passes the value to a function target.
 */
package com.welsalia.base.arch.list

import androidx.lifecycle.Observer

class ListObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as BaseListActivity<*, *, Any?>).createAdapter().submitList((value as List<Any?>).toMutableList())
            }
            1 -> {
                (target as BaseListFragment<*, *, Any?>).createAdapter().submitList((value as List<Any?>).toMutableList())
            }
            else -> {
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
