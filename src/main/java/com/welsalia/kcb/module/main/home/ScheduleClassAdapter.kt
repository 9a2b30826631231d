/*
 * Lists ScheduleClass items, giving view type 0 to entries without a name and 1 to named ones.
 * getItemLayout returns the empty-class layout for argument 0 and the class layout otherwise.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ScheduleClass
import com.welsalia.base.arch.list.adapter.AdapterItemListener

class ScheduleClassAdapter(diffCallback: ItemCallbackWithData<ScheduleClass>, listener: AdapterItemListener<ScheduleClass>?) :
    CommonAdapter<ScheduleClass>(
        34, 0, 0, diffCallback, listener, null, null, null
    ) {
    override fun getItemLayout(position: Int): Int {
        return if (position == 0) R.layout.item_class_empty else R.layout.item_class
    }

    override fun getItemViewType(position: Int): Int {
        // A null or empty name gives type 0; any other name gives 1.
        return if (getItem(position).name.get().isNullOrEmpty()) 0 else 1
    }
}
