package com.welsalia.kcb.module.main.home

import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ScheduleClass
import listener.AdapterItemListener

class HomeViewModelCompanionBindClassScheduleClassClosure2(diffCallback: DiffUtil.ItemCallback<ScheduleClass>, listener: AdapterItemListener) :
    CommonAdapter<ScheduleClass>(
        34, 0, 0, 476,
        diffCallback, listener, null, null, null
    ) {
    override fun getItemLayout(position: Int): Int {
        return if (position == 0) R.layout.item_class_empty else R.layout.item_class
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).name.get().isNullOrEmpty()) 0 else 1
    }
}
