/*
 * Configures a list-picker dialog that touching outside or pressing back cannot close, and sets
 * its list layout. Binding the layout is deferred to ListPickerContentBinder.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import com.welsalia.kcb.R
import com.rainy.dialog.CommonBindDialog
import com.welsalia.kcb.databinding.DialogCommonListSelectBinding

internal class ListPickerDialogBinder(
    private val title: String,
    private val dataList: List<*>,
    private val defaultData: Int?,
    private val callback: (Int) -> Unit,
) : (CommonBindDialog<DialogCommonListSelectBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogCommonListSelectBinding>) {
        dialog.setLayoutRes(R.layout.dialog_common_list_select)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // defaultData is typed Int? here but accepted as Any? downstream, so it passes through
        // unchanged, including null.
        dialog.binder = ListPickerContentBinder(title, dataList, defaultData, callback)
    }
}
