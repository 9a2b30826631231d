/*
 * Adapter for a list of GoodInfoWrap items that passes the diff callback, click listener and extra
 * bindings on to CommonAdapter.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.AdapterItemListener
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.GoodInfoWrap

class AhzyVipFragmentInitGoodListClosure(spanCount: Int, val itemViewType: Int, callback: ItemCallbackWithData<GoodInfoWrap>, clickListener: AdapterItemListener<GoodInfoWrap>, bindings: Map<Int, Any>) : CommonAdapter<GoodInfoWrap>(34, diffCallback = callback, clickListener = clickListener, extraBindings = bindings) {

    /**
     * Position is ignored, so every row is inflated from the single itemViewType layout given to
     * the constructor.
     */
    override fun getItemLayout(position: Int): Int {
        return itemViewType
    }
}
