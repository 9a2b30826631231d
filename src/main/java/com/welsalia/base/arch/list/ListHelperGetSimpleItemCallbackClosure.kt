package com.welsalia.base.arch.list

import android.annotation.SuppressLint

class ListHelperGetSimpleItemCallbackClosure : ItemCallbackWithData<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is KeyedItem<*> && newItem is KeyedItem<*>) {
            oldItem.key == newItem.key
        } else {
            false
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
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
