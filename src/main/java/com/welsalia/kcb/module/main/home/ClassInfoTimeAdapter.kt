/*
 * Binds ClassInfoEntity items to the layout_class_info_time layout through CommonAdapter. It
 * forwards the caller's list callback and ClassInfoItemListener, and passes fixed values for the
 * other constructor slots.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.entity.ClassInfoEntity

class ClassInfoTimeAdapter(
    callback: ListHelperGetSimpleItemCallbackClosure<ClassInfoEntity>,
    listener: ClassInfoItemListener
) : CommonAdapter<ClassInfoEntity>(
    34,
    27,
    0,
    callback,
    listener,
    null,
    null,
    null
) {

    override fun getItemLayout(viewType: Int) = R.layout.layout_class_info_time
}
