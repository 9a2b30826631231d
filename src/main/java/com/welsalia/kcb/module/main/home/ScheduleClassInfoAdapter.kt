/*
 * Shows every ScheduleClassInfo item with the single item_class_info layout. Change detection is
 * left to the diff callback it is given.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ScheduleClassInfo

class ScheduleClassInfoAdapter(diffCallback: ItemCallbackWithData<ScheduleClassInfo>) : CommonAdapter<ScheduleClassInfo>(
    34, 0, 0, diffCallback, null, null, null, null
) {
    override fun getItemLayout(position: Int): Int {
        return R.layout.item_class_info
    }
}
