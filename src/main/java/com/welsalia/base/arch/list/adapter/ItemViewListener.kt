package com.welsalia.base.arch.list.adapter

import android.view.View

/**
 * 列表项子视图(长按)事件: itemView 为列表项的根视图, view 为触发的视图
 */
interface ItemViewListener<in T> {
    fun onItemChildClick(itemView: View, view: View)
}
