/*
 * Fills the list-picker dialog's bound layout. It sets the title and the cancel and confirm
 * labels, and loads the wheel with the options and the preselected value. It wires cancel to
 * BaseInfoDismissListener and confirm to DialogConfirmClickListener, which receives the callback,
 * the binding and the dialog.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import android.app.Dialog
import com.welsalia.kcb.databinding.DialogCommonListSelectBinding

internal class ListPickerContentBinder(
    private val title: String,
    private val dataList: List<*>,
    private val defaultData: Any?,
    private val callback: (Int) -> Unit,
) : (DialogCommonListSelectBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogCommonListSelectBinding, dialog: Dialog) {
        binding.title = title
        binding.cancelTxt = "取消"
        binding.confirmTxt = "确定"
        binding.optionWheelLayout.setData(dataList)
        binding.optionWheelLayout.setDefaultValue(defaultData)
        binding.onClickCancel = BaseInfoDismissListener(dialog, 1)
        binding.onClickConfirm = DialogConfirmClickListener(callback, binding, dialog, 1)
    }
}
