package com.welsalia.base.arch.list.adapter

import android.view.View

/**
 * 列表项点击: itemView 为列表项的根视图, view 为被点击的视图
 */
interface AdapterItemListener<in T> {
    /**
     * The in variance lets a listener for a supertype serve a list of a subtype.
     */
    fun onItemClick(itemView: View, view: View, item: T)
}
