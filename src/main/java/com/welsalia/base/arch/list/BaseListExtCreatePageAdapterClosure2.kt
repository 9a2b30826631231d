package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

/**
 * Adapter over Any? items with all ids zero and a ListHelperGetSimpleItemCallbackClosure diff
 * callback.
 */
class BaseListExtCreatePageAdapterClosure2 protected constructor(
) : CommonAdapter<Any?>(
    0, 0, 0, ListHelperGetSimpleItemCallbackClosure()
) {

    override fun getItemLayout(viewType: Int): Int {
        return null!!
    }
}
