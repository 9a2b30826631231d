package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter
import listchange.ListChangedListener

class BaseListExtCreatePageAdapterClosure(
    positionVariableId: Int,
    clickVariableId: Int,
    extraBindings: MutableMap<Int, Any>?,
    fragment: BaseListFragment<*, *, *>,
    val itemViewType: Int,
    diffCallback: BaseListFragmentDiffCallback1,
    listChangedListener: ListChangedListener
) : CommonAdapter<Any?>(
    34,
    positionVariableId, clickVariableId, 256, diffCallback, fragment, fragment, listChangedListener,
    extraBindings
) {

    override fun getItemLayout(viewType: Int): Int {
        return itemViewType
    }
}
