/*
 * Lists SelectItem entries as toggle buttons, handing the diff callback and toggler to
 * CommonAdapter and using one layout for every position.
 */
package com.welsalia.kcb.module.classinfo.add.time

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.SelectItem

class WeekToggleAdapter(
    diffCallback: ItemCallbackWithData<SelectItem>,
    itemToggler: SelectItemToggler
) : CommonAdapter<SelectItem>(34, 0, 0, diffCallback, itemToggler, null, null, null) {

    /**
     * Ignores position, so every item gets the common toggle button layout.
     */
    override fun getItemLayout(position: Int): Int {
        return R.layout.layout_common_toggle_btn
    }
}
