/*
 * Fills a time-picker dialog binding with its title, fixed button labels and listeners, and limits
 * the time wheel to a range given in minutes of the day; each minutes value is split into hours
 * and minutes.
 */
package com.welsalia.kcb.module.classschedule.add.classinfo

import android.app.Dialog
import com.welsalia.kcb.databinding.DialogCommonTimeSelectBinding
import com.welsalia.kcb.module.classschedule.add.baseinfo.BaseInfoDismissListener
import com.welsalia.kcb.module.classschedule.add.baseinfo.DialogConfirmClickListener
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity

/**
 * 时间选择框
 */
class TimeSelectDialogBinder(
    private val title: String,
    private val minMinutes: Int,
    private val maxMinutes: Int,
    private val defaultMinutes: Int,
    private val callback: (Int) -> Unit
) : (DialogCommonTimeSelectBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogCommonTimeSelectBinding, dialog: Dialog) {
        binding.title = title
        binding.cancelTxt = "取消"
        binding.confirmTxt = "确定"
        binding.onClickCancel = BaseInfoDismissListener(dialog, 2)
        // Each value splits into hour and minute, for example 545 gives 9:05; seconds are always
        // 0.
        binding.timeWheelLayout.setRange(
            TimeEntity.target(minMinutes / 60, minMinutes % 60, 0),
            TimeEntity.target(maxMinutes / 60, maxMinutes % 60, 0),
            TimeEntity.target(defaultMinutes / 60, defaultMinutes % 60, 0)
        )
        // Unlike cancel, confirm also receives the callback and binding.
        binding.onClickConfirm = DialogConfirmClickListener(callback, binding, dialog, 2)
    }
}
