/*
 * Configures the class-name input dialog. Its binder fills in fixed texts, prefills the field with
 * the selected class's current name and wires both buttons, with confirm writing the text back
 * through ClassInfoInputConfirmListener kind 0.
 */
package com.welsalia.kcb.module.classinfo.add

import android.app.Dialog
import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonInputBinding
import com.rainy.dialog.CommonBindDialog

class ShowInputDialogAction(
    private val fragment: ClassInfoAddFragment
) : (CommonBindDialog<DialogCommonInputBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogCommonInputBinding>) {
        dialog.setLayoutRes(R.layout.dialog_common_input)
        dialog.binder = { binding: DialogCommonInputBinding, d: Dialog ->
            binding.title = "课程名称"
            binding.inputHint = "请输入课程名称"
            binding.inputValue = fragment.viewModel.selectedClassInfo.value!!.name.get()
            binding.cancelTxt = "取消"
            binding.confirmTxt = "确定"

            binding.onClickCancel = ClassInfoDismissListener(d, 0)
            binding.onClickConfirm = ClassInfoInputConfirmListener(fragment, binding, d, 0)
        }
    }
}
