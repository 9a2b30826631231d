/*
 * Fixes BaseAdapter's binding type to plain ViewDataBinding, so subclasses set variables by BR id
 * without naming a generated binding class. Every constructor argument and default is passed
 * through unchanged.
 */
package com.welsalia.base.arch.list.adapter

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.ItemCallbackWithData

abstract class CommonAdapter<T> @JvmOverloads constructor(
    itemVariableId: Int,
    clickVariableId: Int = 0,
    longClickVariableId: Int = 0,
    diffCallback: ItemCallbackWithData<T>,
    clickListener: AdapterItemListener<T>? = null,
    longClickListener: ItemLongClickListener<T>? = null,
    listChangedListener: LoadMoreListener? = null,
    extraBindings: Map<Int, Any>? = null,
) : BaseAdapter<T, ViewDataBinding>(
    itemVariableId,
    clickVariableId,
    longClickVariableId,
    diffCallback,
    clickListener,
    longClickListener,
    listChangedListener,
    extraBindings
)
