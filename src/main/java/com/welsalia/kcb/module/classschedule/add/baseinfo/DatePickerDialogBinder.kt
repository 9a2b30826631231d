/*
 * Configures a date-picker dialog that touching outside or pressing back cannot dismiss. It sets
 * the date layout and hands the title, date bounds, default date and callback to
 * DateDialogInitializer, which fills that layout.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import com.welsalia.kcb.R
import com.rainy.dialog.CommonBindDialog
import com.welsalia.kcb.databinding.DialogCommonDateSelectBinding
import java.util.Date

internal class DatePickerDialogBinder(
    private val title: String,
    private val minDate: Date,
    private val maxDate: Date,
    private val defaultDate: Date,
    private val callback: (Long) -> Unit,
) : (CommonBindDialog<DialogCommonDateSelectBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogCommonDateSelectBinding>) {
        dialog.setLayoutRes(R.layout.dialog_common_date_select)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.binder = DateDialogInitializer(title, minDate, maxDate, defaultDate, callback)
    }
}
