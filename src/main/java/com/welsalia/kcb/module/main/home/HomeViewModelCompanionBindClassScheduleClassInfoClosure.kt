package com.welsalia.kcb.module.main.home

import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ScheduleClassInfo

class HomeViewModelCompanionBindClassScheduleClassInfoClosure(diffCallback: DiffUtil.ItemCallback<ScheduleClassInfo>) : CommonAdapter<ScheduleClassInfo>(
    34, 0, 0, 508,
    diffCallback, null, null, null, null
) {
    override fun getItemLayout(position: Int): Int {
        return R.layout.item_class_info
    }
}
