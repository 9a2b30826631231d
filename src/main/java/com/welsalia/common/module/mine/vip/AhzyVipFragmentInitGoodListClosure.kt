package com.welsalia.common.module.mine.vip

import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.GoodInfoWrap

class AhzyVipFragmentInitGoodListClosure(layoutRes: Int, val itemViewType: Int, callback: DiffUtil.ItemCallback<GoodInfoWrap>, clickListener: MultiTypeClickListener, bindings: LinkedHashMap<String, Any>) : CommonAdapter<GoodInfoWrap>(layoutRes, factory = callback, itemClickListener = clickListener, bindings = bindings) {

    override fun getItemLayout(position: Int): Int {
        return itemViewType
    }
}
