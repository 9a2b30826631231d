/*
 * Runs the class-info step of adding a schedule and answers the view model's requests to pick the
 * start time of each session. In onActivityCreated it registers itself as mAction, and the view
 * model then calls the pick methods. Each pick method works out a minimum and a maximum minute of
 * the day from the other sessions, opens showMinutePicker, writes the confirmed minute into the
 * shared schedule and then invokes the callback. A start or end that works out to 0 is treated as
 * an unset session.
 */
package com.welsalia.kcb.module.classschedule.add.classinfo

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.createViewModelLazy
import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonTimeBinding
import com.welsalia.kcb.databinding.FragmentClassScheduleAddClassInfoBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel
import com.welsalia.kcb.module.classschedule.add.AddAfternoonClassCallback
import com.welsalia.kcb.module.classschedule.add.AddEarlyMorningClassCallback
import com.welsalia.kcb.module.classschedule.add.AddEveningClassCallback
import com.welsalia.kcb.module.classschedule.add.AddMorningClassCallback
import com.welsalia.kcb.module.classschedule.add.baseinfo.BaseInfoAltDismissListener
import com.rainy.dialog.bindDialog

class ClassScheduleAddClassInfoFragment : MYBaseFragment<FragmentClassScheduleAddClassInfoBinding, ClassScheduleAddViewModel>(), ClassScheduleAddViewModel.ClassScheduleAddCallback {

    /**
     * The store, factory and extras all come from the activity, so this view model outlives the
     * fragment and is shared with anything else scoped to that activity.
     */
    val viewmodelLazy: kotlin.Lazy<ClassScheduleAddViewModel> = createViewModelLazy(
        viewModelClass = ClassScheduleAddViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    )

    override val viewModel: ClassScheduleAddViewModel
        get() = viewmodelLazy.value

    override fun hasTopBar() = false

    override fun pickEarlyMorningStartTime(callback: AddEarlyMorningClassCallback) {
        val entityTmp = viewModel.classSchedule.value!!

        // The early class must start before the first later session that is set, else before the end of the day
        var maximumM = entityTmp.morningClassStartMinute.get()
        // 0 means the session is unset, so the upper bound falls back to the morning start, then
        // afternoon, then evening, and finally 23:59 (1439).
        if (maximumM == 0) {
            maximumM = viewModel.classSchedule.value!!.afternoonClassStartMinute.get()
        }
        if (maximumM == 0) {
            maximumM = viewModel.classSchedule.value!!.eveningClassStartMinute.get()
        }
        if (maximumM == 0) {
            maximumM = 23 * 60 + 59
        }

        showMinutePicker("早读上课时间", entityTmp.earlyMorningClassStartMinute.get(), 0, maximumM) {
            viewModel.classSchedule.value!!.earlyMorningClassStartMinute.set(it)
            callback.invoke()
        }
    }

    override fun pickAfternoonStartTime(callback: AddAfternoonClassCallback) {
        val entityTmp = viewModel.classSchedule.value!!

        // This is the time one class takes including the gap after it. For example, 45-minute
        // classes with 10-minute gaps give 55.
        val needMinute = entityTmp.classMinute.get() + entityTmp.classGapMinute.get()

        // Earliest start is the end of the latest earlier session that is set
        var minimumM = entityTmp.morningClassStartMinute.get() + entityTmp.morningClassCount.get() * needMinute
        // A result of 0 means no morning start or count is set, so the end of the early session
        // becomes the lower bound instead.
        if (minimumM == 0) {
            minimumM = entityTmp.earlyMorningClassStartMinute.get() + entityTmp.earlyMorningClassCount.get() * needMinute
        }
        var maximumM = entityTmp.eveningClassStartMinute.get()
        if (maximumM == 0) {
            maximumM = 23 * 60 + 59
        }

        // The picker opens at the current afternoon start, raised to minimumM when that start is
        // earlier or unset.
        val defaultM = minimumM.coerceAtLeast(entityTmp.afternoonClassStartMinute.get())

        showMinutePicker("下午上课时间", defaultM, minimumM, maximumM) {
            entityTmp.afternoonClassStartMinute.set(it)
            callback.invoke()
        }
    }

    override fun pickEveningStartTime(callback: AddEveningClassCallback) {
        val entityTmp = viewModel.classSchedule.value!!

        val needMinute = entityTmp.classMinute.get() + entityTmp.classGapMinute.get()

        // Earliest start is the end of the latest earlier session that is set
        var minimumM = entityTmp.afternoonClassStartMinute.get() + entityTmp.afternoonClassCount.get() * needMinute
        // This is the same 0-means-unset fallback, moving from afternoon to morning to the early
        // session.
        if (minimumM == 0) {
            minimumM = entityTmp.morningClassStartMinute.get() + entityTmp.morningClassCount.get() * needMinute
        }
        if (minimumM == 0) {
            minimumM = entityTmp.earlyMorningClassStartMinute.get() + entityTmp.earlyMorningClassCount.get() * needMinute
        }
        // Evening is the last session, so only the end of the day bounds it.
        val maximumM = 23 * 60 + 59
        val defaultM = minimumM.coerceAtLeast(entityTmp.eveningClassStartMinute.get())

        showMinutePicker("晚上上课时间", defaultM, minimumM, maximumM) {
            viewModel.classSchedule.value!!.eveningClassStartMinute.set(it)
            callback.invoke()
        }
    }

    override fun pickMorningStartTime(callback: AddMorningClassCallback) {
        val entityTmp = viewModel.classSchedule.value!!

        val needMinute = entityTmp.classMinute.get() + entityTmp.classGapMinute.get()

        // There is no fallback here: with no early session set, this minimum is 0.
        var minimumM = entityTmp.earlyMorningClassStartMinute.get() + entityTmp.earlyMorningClassCount.get() * needMinute
        var maximumM = entityTmp.afternoonClassStartMinute.get()
        if (maximumM == 0) {
            maximumM = entityTmp.eveningClassStartMinute.get()
        }
        if (maximumM == 0) {
            maximumM = 23 * 60 + 59
        }
        val defaultM = minimumM.coerceAtLeast(entityTmp.morningClassStartMinute.get())

        showMinutePicker("上午上课时间", defaultM, minimumM, maximumM) {
            entityTmp.morningClassStartMinute.set(it)
            callback.invoke()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Data binding needs page and viewModel set and a lifecycle owner so that LiveData changes
        // refresh the layout. mAction lets the view model call the pick methods in this fragment.
        mViewBinding.page = this
        viewModel.mAction = this
        mViewBinding.viewModel = viewModel
        mViewBinding.setLifecycleOwner(this)
    }

    // Shows a time-of-day picker; values are minutes since midnight
    fun showMinutePicker(title: String, default: Int, min: Int, max: Int, callback: (Int) -> Unit) {
        // The hour wheel covers min/60 to max/60, but the minute wheel always spans 0 to 59. The
        // wheels alone therefore allow times outside the range. For example, with min 700 the hour
        // 11 is shown, yet 11:05 can be selected.
        bindDialog<DialogCommonTimeBinding> {
            setLayoutRes(R.layout.dialog_common_time)
            // Neither back press nor outside taps close the dialog, so only the two buttons
            // dismiss it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            binder = { binding, dialog ->
                binding.title = title
                binding.minuteView.minValue = 0
                binding.minuteView.maxValue = 59
                binding.hourView.wrapSelectorWheel = false
                binding.minuteView.wrapSelectorWheel = false
                binding.hourView.minValue = min / 60
                binding.hourView.maxValue = max / 60
                binding.hourView.value = default / 60
                binding.minuteView.value = default % 60
                binding.hourView.setFormatter(NumberPicker.Formatter {
                    return@Formatter String.format("%02d", it)
                })
                binding.minuteView.setFormatter(NumberPicker.Formatter {
                    return@Formatter String.format("%02d", it)
                })
                binding.cancelTxt = "取消"
                binding.confirmTxt = "确定"
                binding.onClickConfirm = View.OnClickListener {
                    // Clamping brings such a choice back into min..max. For example, 11:05 (665)
                    // with min 700 becomes 700.
                    callback.invoke((binding.hourView.value * 60 + binding.minuteView.value).coerceAtLeast(min).coerceAtMost(max))
                    dialog?.dismiss()
                }
                binding.onClickCancel = BaseInfoAltDismissListener(dialog, 1)
            }
        }.show(this)
    }
}
