/*
 * Handles a click on a list item by flipping that SelectItem's selection. The !! throws if select
 * holds null.
 */
package com.welsalia.kcb.module.classinfo.add.time

import com.welsalia.base.arch.list.adapter.AdapterItemListener
import android.view.View
import com.welsalia.kcb.data.bean.SelectItem

class SelectItemToggler : AdapterItemListener<SelectItem> {
    override fun onItemClick(itemView: View, view: View, selectItem: SelectItem) {
        selectItem.select.set(!selectItem.select.get()!!)
    }
}
