package com.welsalia.kcb.module.classinfo.add.time

import adapter.AdapterItemListener
import android.view.View
import com.welsalia.kcb.data.bean.SelectItem

class SelectItemToggler : AdapterItemListener<SelectItem> {
    override fun onItemToggle(itemView: View, view: View, selectItem: SelectItem) {
        selectItem.select.set(!selectItem.select.get()!!)
    }
}
