package com.welsalia.kcb.module.classschedule.add.baseinfo

import android.app.Dialog
import com.welsalia.kcb.databinding.DialogCommonDateSelectBinding
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Date

internal class DateDialogInitializer(
    val title: String,
    val minDate: Date?,
    val maxDate: Date?,
    val defaultDate: Date?,
    val callback: (Long) -> Unit
) : Function2<DialogCommonDateSelectBinding, Dialog?, Unit> {
    override fun invoke(p1: DialogCommonDateSelectBinding, p2: Dialog?) {
        p1.setTitle(title)
        p1.setCancelTxt("取消")
        p1.setConfirmTxt("确定")
        p1.dateWheelLayout.setRange(
            minDate?.let { DateEntity.target(it) },
            maxDate?.let { DateEntity.target(it) },
            defaultDate?.let { DateEntity.target(it) }
        )
        p1.setOnClickCancel(BaseInfoAltDismissListener(p2, 0))
        p1.setOnClickConfirm(PickerClickListener(0, callback, p1, p2))
    }
}
