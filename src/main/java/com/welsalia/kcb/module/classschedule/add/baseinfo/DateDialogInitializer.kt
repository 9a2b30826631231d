/*
 * Fills a shared date-select dialog layout with a title, fixed cancel and confirm labels and a
 * date range. It then wires confirm to a PickerClickListener that reads the wheel and hands the
 * picked day's millis to callback.
 */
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
    override fun invoke(binding: DialogCommonDateSelectBinding, dialog: Dialog?) {
        binding.setTitle(title)
        binding.setCancelTxt("取消")
        binding.setConfirmTxt("确定")
        // A null bound or default is passed on as null rather than as a DateEntity.
        binding.dateWheelLayout.setRange(
            minDate?.let { DateEntity.target(it) },
            maxDate?.let { DateEntity.target(it) },
            defaultDate?.let { DateEntity.target(it) }
        )
        binding.setOnClickCancel(BaseInfoAltDismissListener(dialog, 0))
        binding.setOnClickConfirm(PickerClickListener(0, callback, binding, dialog))
    }
}
