/*
 * Supplies a list adapter for ClassInfoIcon items, handing the diff callback and click listener to
 * CommonAdapter and giving every item the same layout.
 */
package com.welsalia.kcb.module.classinfo.add.icon

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.module.mine.vip.MultiTypeClickListener
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ClassInfoIcon

class ClassInfoIconAdapter(diffCallback: ItemCallbackWithData<ClassInfoIcon>, listener: MultiTypeClickListener) :
    CommonAdapter<ClassInfoIcon>(34, 0, 0, diffCallback, listener, null, null, null) {
    /**
     * The position is ignored, so every item gets item_class_info_icon.
     */
    override fun getItemLayout(position: Int): Int = R.layout.item_class_info_icon
}
