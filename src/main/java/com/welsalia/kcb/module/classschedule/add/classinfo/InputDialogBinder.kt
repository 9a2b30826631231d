/*
 * Sets up a CommonBindDialog as a numeric prompt with a title and a prefilled default. It passes a
 * confirmed positive integer to the callback and then dismisses the dialog.
 */
package com.welsalia.kcb.module.classschedule.add.classinfo

import android.text.InputType
import android.view.View
import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonInputBinding
import com.welsalia.kcb.module.classschedule.add.baseinfo.BaseInfoAltDismissListener
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper

class InputDialogBinder(private val title: String, private val default: Int, private val callback: (Int) -> Unit) : (Any) -> Unit {
    override fun invoke(bindDialog: Any) {
        // The argument must be a CommonBindDialog, or this throws ClassCastException. The generic
        // binding type is not checked at runtime.
        val dialog = bindDialog as CommonBindDialog<DialogCommonInputBinding>

        dialog.setLayoutRes(R.layout.dialog_common_input)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.binder = { binding, dlg ->
            binding.title = title
            binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
            binding.inputValue = default.toString()
            binding.cancelTxt = "取消"
            binding.confirmTxt = "确定"
            binding.onClickCancel = BaseInfoAltDismissListener(dlg, 1)
            binding.onClickConfirm = View.OnClickListener { _ ->
                // An empty or unparsable entry is rejected like a non-positive one
                val value = binding.editText.text.toString().toIntOrNull() ?: 0

                // Rejected entries keep the dialog open for correction. For example, "0" and an
                // overflowing "99999999999" both end up as 0 here.
                if (value <= 0) {
                    ToastHelper.show(dialog, "请输入正确的时间")
                } else {
                    callback(value)

                    dlg?.dismiss()
                }
            }
        }
    }
}
