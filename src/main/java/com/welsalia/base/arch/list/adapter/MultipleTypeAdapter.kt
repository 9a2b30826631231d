/*
 * Builds on CommonAdapter with every variable id set to 0 and no listeners, load-more listener or
 * extra bindings. Those getters are made final so subclasses cannot turn them back on. As a
 * result, onBindViewHolder sets no item, click, position or extra variables for ordinary rows, and
 * a tap on an error footer only sets STATE_LOADING. getItemViewType returns BaseAdapter's type
 * unchanged, including 999 for the footer, whenever that type is not 0.
 */
package com.welsalia.base.arch.list.adapter

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure

abstract class MultipleTypeAdapter protected constructor() : CommonAdapter<Any>(
    0, 0, 0, ListHelperGetSimpleItemCallbackClosure()
) {
    final override fun getDiffCallback(): ItemCallbackWithData<Any> {
        throw NullPointerException()
    }

    final override fun getExtraBindings(): Map<Int, Any>? {
        return null
    }

    final override fun getPositionVariableId(): Int {
        return 0
    }

    final override fun getItemVariableId(): Int {
        return 0
    }

    final override fun getClickVariableId(): Int {
        return 0
    }

    final override fun getClickListener(): AdapterItemListener<Any>? {
        return null
    }

    final override fun getLongClickVariableId(): Int {
        return 0
    }

    final override fun getLongClickListener(): ItemLongClickListener<Any>? {
        return null
    }

    final override fun getListChangedListener(): LoadMoreListener? {
        return null
    }

    final override fun getItemLayout(viewType: Int): Int {
        throw NullPointerException()
    }

    final override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        if (itemViewType == 0) {
            val itemClass = getItem(position)::class
            throw NullPointerException()
        }
        return itemViewType
    }

}
