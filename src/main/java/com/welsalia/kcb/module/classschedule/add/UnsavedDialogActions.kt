package com.welsalia.kcb.module.classschedule.add

import android.app.Dialog

import com.welsalia.kcb.databinding.DialogCommonConfirmBinding

class UnsavedDialogActions constructor(private val fragment: ClassScheduleAddFragment) : Function2<DialogCommonConfirmBinding, Dialog, Unit> {

    override fun invoke(p1: DialogCommonConfirmBinding, p2: Dialog) {
        p1.apply {
            title = "温馨提示"
            msg = "当前的课程表信息还没有保存哦~"
            cancelTxt = "不要了"
            confirmTxt = "预览"
            onClickCancel = ScheduleClickListener(p2, fragment, 0)
            onClickConfirm = DialogActionClickListener(p2, fragment, 0)
        }
    }

}
