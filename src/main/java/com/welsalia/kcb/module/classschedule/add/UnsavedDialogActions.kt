/*
 * Fills the shared confirm-dialog binding with the unsaved-schedule prompt and wires both buttons.
 * Cancel discards through ScheduleClickListener type 0, and confirm saves through
 * DialogActionClickListener type 0.
 */
package com.welsalia.kcb.module.classschedule.add

import android.app.Dialog

import com.welsalia.kcb.databinding.DialogCommonConfirmBinding

class UnsavedDialogActions constructor(private val fragment: ClassScheduleAddFragment) : Function2<DialogCommonConfirmBinding, Dialog, Unit> {

    override fun invoke(binding: DialogCommonConfirmBinding, dialog: Dialog) {
        binding.apply {
            title = "温馨提示"
            msg = "当前的课程表信息还没有保存哦~"
            cancelTxt = "不要了"
            confirmTxt = "预览"
            // Both listeners receive the dialog, so each dismisses it before acting.
            onClickCancel = ScheduleClickListener(dialog, fragment, 0)
            onClickConfirm = DialogActionClickListener(dialog, fragment, 0)
        }
    }

}
