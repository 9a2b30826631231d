/*
 * Hosts the base-info step of adding a class schedule, bound to a view model shared with its
 * activity. The handler and dialog classes in this package receive this fragment and write into
 * viewModel.classSchedule through it, so every edit lands on the one schedule object the activity
 * owns.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.databinding.FragmentClassScheduleAddBaseInfoBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel

class ClassScheduleAddBaseInfoFragment :
    MYBaseFragment<FragmentClassScheduleAddBaseInfoBinding, ClassScheduleAddViewModel>() {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same schedule.
     */
    private val activityViewModel: ClassScheduleAddViewModel by activityViewModels()
    override val viewModel: ClassScheduleAddViewModel
        get() = activityViewModel

    override fun hasTopBar() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.setPage(this)
        mViewBinding.setViewModel(viewModel)
        mViewBinding.setLifecycleOwner(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, which leaves the current cover as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result of the cover picker
                1106 -> {
                    viewModel.classSchedule.value!!.cover.set(data?.getParcelableExtra<ClassScheduleCover>("class_schedule_cover"))
                }
            }
        }
    }
}
