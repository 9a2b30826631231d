package com.welsalia.kcb.module.classschedule.add.baseinfo

import android.app.Dialog
import com.welsalia.kcb.databinding.DialogCommonInputBinding

internal class InputDialogInitializer(private val fragment: ClassScheduleAddBaseInfoFragment) :
    Function2<DialogCommonInputBinding, Dialog?, Unit> {
    override fun invoke(p1: DialogCommonInputBinding, p2: Dialog?) {
        p1.setTitle("课程表名称")
        p1.setInputHint("请输入课程表名称")
        p1.setInputValue(fragment.viewModel.classSchedule.value!!.name.get())
        p1.setCancelTxt("取消")
        p1.setConfirmTxt("确定")
        p1.setOnClickCancel(BaseInfoDismissListener(p2, 0))
        p1.setOnClickConfirm(DialogConfirmClickListener(fragment, p1, p2, 0))
    }
}
