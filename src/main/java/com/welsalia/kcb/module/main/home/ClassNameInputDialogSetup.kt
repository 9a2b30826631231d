/*
 * Sets up a CommonBindDialog for editing a class name. When invoked, it picks the shared input
 * layout and installs a binder that fills in the title, hint, button labels and current name. The
 * cancel and confirm listeners are built around the dialog, and confirm also holds the rename
 * callback and the binding.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.kcb.module.classinfo.add.ClassInfoInputConfirmListener
import android.app.Dialog
import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonInputBinding
import com.welsalia.kcb.module.classschedule.list.ClassScheduleListDismissListener
import com.rainy.dialog.CommonBindDialog

class ClassNameInputDialogSetup(
    private val name: String,
    private val callback: RenameClassCallback
) : (
    CommonBindDialog<DialogCommonInputBinding>
) -> Unit {

    override fun invoke(b: CommonBindDialog<DialogCommonInputBinding>) {
        // dialog xml
        b.setLayoutRes(R.layout.dialog_common_input)
        b.binder = { v: DialogCommonInputBinding, d: Dialog ->
            v.title = "课程名称"
            v.inputHint = "请输入课程名称"
            v.inputValue = name
            v.cancelTxt = "取消"
            v.confirmTxt = "确定"
            v.onClickCancel = ClassScheduleListDismissListener(d, 1)
            v.onClickConfirm = ClassInfoInputConfirmListener(callback, v, d, 1)
        }
    }
}
