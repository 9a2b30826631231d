/*
 * Item callback that matches two KeyedItem values by key and any other pair by equals, and reports
 * contents unchanged only when both are KeyedItem and equal; for example, keys 3 and 3 match as
 * one item, and equals then decides whether it rebinds.
 */
package com.welsalia.base.arch.list

import android.annotation.SuppressLint

class ListHelperGetSimpleItemCallbackClosure<T> : ItemCallbackWithData<T>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return if (oldItem is KeyedItem<*> && newItem is KeyedItem<*>) {
            oldItem == newItem
        } else {
            false
        }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        val itemA: Any? = if (oldItem is KeyedItem<*> && newItem is KeyedItem<*>) {
            (oldItem as? KeyedItem<*>)?.key
        } else {
            oldItem
        }
        val itemB: Any? = if (oldItem is KeyedItem<*> && newItem is KeyedItem<*>) {
            (newItem as? KeyedItem<*>)?.key
        } else {
            newItem
        }
        return itemA == itemB
    }
}
