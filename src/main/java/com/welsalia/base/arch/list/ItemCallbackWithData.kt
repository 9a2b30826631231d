/*
 * DiffUtil item callback with an extra no-op hook that receives the previous and current lists.
 */
package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/**
 * 可在列表数据变化时得到通知的 DiffUtil 回调
 */
abstract class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>() {
    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}
}
