package com.welsalia.base.arch.list.adapter

import android.view.View

/**
 * 列表项长按: itemView 为列表项的根视图, view 为被长按的视图
 */
interface ItemLongClickListener<in T> {
    /**
     * Unlike onItemClick, no item is passed, only the two views.
     */
    fun onItemLongClick(itemView: View, view: View)
}
