/*
 * Prepares the name input dialog, prefilled with the current schedule name, so that confirm copies
 * the edited text back into the schedule through DialogConfirmClickListener mode 0.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import android.app.Dialog
import com.welsalia.kcb.databinding.DialogCommonInputBinding

internal class InputDialogInitializer(private val fragment: ClassScheduleAddBaseInfoFragment) :
    Function2<DialogCommonInputBinding, Dialog?, Unit> {
    override fun invoke(binding: DialogCommonInputBinding, dialog: Dialog?) {
        binding.setTitle("课程表名称")
        binding.setInputHint("请输入课程表名称")
        // Requires classSchedule to hold a value, since the !! throws otherwise.
        binding.setInputValue(fragment.viewModel.classSchedule.value!!.name.get())
        binding.setCancelTxt("取消")
        binding.setConfirmTxt("确定")
        binding.setOnClickCancel(BaseInfoDismissListener(dialog, 0))
        binding.setOnClickConfirm(DialogConfirmClickListener(fragment, binding, dialog, 0))
    }
}
