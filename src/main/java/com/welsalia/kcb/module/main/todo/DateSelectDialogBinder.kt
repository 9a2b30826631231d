/*
 * Sets up a CommonBindDialog for picking one date; an instance is passed as the dialog's setup
 * function. It sets the layout, blocks the usual dismissal paths, and then binds the title, button
 * labels, wheel range and click listeners once the layout binding exists. Confirm passes the
 * result to the DateSelectedCallback through PickerClickListener, and cancel goes through
 * BaseInfoAltDismissListener.
 */
package com.welsalia.kcb.module.main.todo

import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonDateSelectBinding
import com.welsalia.kcb.module.classschedule.add.baseinfo.BaseInfoAltDismissListener
import com.welsalia.kcb.module.classschedule.add.baseinfo.PickerClickListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.rainy.dialog.CommonBindDialog
import java.util.Date

class DateSelectDialogBinder(
    private val minDate: Date?,
    private val maxDate: Date?,
    private val defaultDate: Date?,
    private val callback: DateSelectedCallback,
) : Function1<CommonBindDialog<DialogCommonDateSelectBinding>, Unit> {
    override fun invoke(bindDialog: CommonBindDialog<DialogCommonDateSelectBinding>) = bindDialog.run {
        setLayoutRes(R.layout.dialog_common_date_select)
        // Outside touches and back presses are both disabled, so the dialog closes only through
        // its cancel or confirm listener.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Any null bound or default date stays null in setRange instead of being turned into a
        // DateEntity.
        binder = { v, dialog ->
            v.title = "修改日期"
            v.cancelTxt = "取消"
            v.confirmTxt = "确定"
            v.dateWheelLayout.setRange(minDate?.let { DateEntity.target(it) }, maxDate?.let { DateEntity.target(it) }, defaultDate?.let { DateEntity.target(it) })
            v.onClickCancel = BaseInfoAltDismissListener(dialog, 3)
            v.onClickConfirm = PickerClickListener(1, callback, v, dialog)
        }
    }
}
