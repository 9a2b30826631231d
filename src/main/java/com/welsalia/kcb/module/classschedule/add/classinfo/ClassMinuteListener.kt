/*
 * Writes the picked value into the class length of the shared schedule and keeps it only if the
 * view model finds no time conflict.
 */
package com.welsalia.kcb.module.classschedule.add.classinfo

import toast.ToastHelper

class ClassMinuteListener(private val dialog: ClassScheduleAddClassInfoFragment, private val default: Int)  : (Any) -> Unit {
    override fun invoke(value: Any) {
        // The value is cast to Number, so any numeric type is accepted, and toInt drops any
        // fraction, e.g. 45.9 becomes 45.
        val minutes = (value as Number).toInt()

        val entityTmp = dialog.viewModel.classSchedule.value!!
        entityTmp.classMinute.set(minutes)

        // Roll back to the previous value when the new one makes sessions overlap
        if (dialog.viewModel.hasTimeConflict()) {
            ToastHelper.show(dialog, "课程时间冲突，请重新设置")
            dialog.viewModel.classSchedule.value!!.classMinute.set(default)
        } else {
            dialog.viewModel.changeCount.value = dialog.viewModel.changeCount.value!! + 1
        }
    }
}
