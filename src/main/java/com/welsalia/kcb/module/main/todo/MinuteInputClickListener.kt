package com.welsalia.kcb.module.main.todo

import android.app.Dialog
import android.view.View
import com.welsalia.kcb.databinding.DialogCommonInputBinding
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper

/**
 * The confirm click of the minute-input dialog: passes a positive number of minutes
 * to [callback] and dismisses [dialogToDismiss], otherwise asks for a correct time.
 */
class MinuteInputClickListener(
    private val binding: DialogCommonInputBinding,
    private val dialog: CommonBindDialog<DialogCommonInputBinding>,
    private val callback: (Int) -> Unit,
    private val dialogToDismiss: Dialog?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val minute = binding.editText.text.toString().toIntOrNull() ?: 0
        if (minute <= 0) {
            ToastHelper.show(dialog, "请输入正确的时间")
        } else {
            callback(minute)
            dialogToDismiss?.dismiss()
        }
    }
}
