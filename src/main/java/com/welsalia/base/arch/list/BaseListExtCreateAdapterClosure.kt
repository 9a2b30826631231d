/*
 * Adapter over Any? items with a simple item callback, which returns layout 0 for every view type.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

class BaseListExtCreateAdapterClosure protected constructor(

) : CommonAdapter<Any?>(
    0, 0, 0, ListHelperGetSimpleItemCallbackClosure()
) {

    override fun getItemLayout(viewType: Int): Int {
        return 0
    }
}
