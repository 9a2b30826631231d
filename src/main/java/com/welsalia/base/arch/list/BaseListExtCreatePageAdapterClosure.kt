/*
 * Adapter that inflates the single layoutId for every view type. It hands CommonAdapter the given
 * variable ids, extra bindings and diff callback, the fragment twice, and the load-more listener.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.LoadMoreListener

class BaseListExtCreatePageAdapterClosure<T>(
    itemVariableId: Int,
    clickVariableId: Int,
    extraBindings: Map<Int, Any>?,
    fragment: BaseListFragment<*, *, T>,
    val layoutId: Int,
    diffCallback: ItemCallbackWithData<T>,
    listChangedListener: LoadMoreListener
) : CommonAdapter<T>(
    itemVariableId, clickVariableId, 0, diffCallback, fragment, fragment, listChangedListener,
    extraBindings
) {

    override fun getItemLayout(viewType: Int): Int {
        return layoutId
    }
}
