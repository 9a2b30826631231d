/*
 * Hosts the schedule wizard: a top bar above a container into which a child fragment for each of
 * the three steps is swapped. The step index sets the title and the right button, which advances
 * until the last step and then runs the view model's onSave hook. The view model is
 * activity-scoped, so everything in the activity that asks for it the same way edits one
 * ClassScheduleEntity. When a schedule is passed in, it replaces the default one before the first
 * step shows. Back moves one step backward, or on the first step shows the dialog built by
 * UnsavedDialogBinder.
 */
package com.welsalia.kcb.module.classschedule.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.rainy.dialog.DialogHelper
import com.welsalia.base.arch.wrapWithTopBar
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.databinding.FragmentClassScheduleAddBinding
import com.welsalia.kcb.databinding.LayoutTopbarBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.classschedule.add.baseinfo.ClassScheduleAddBaseInfoFragment
import com.welsalia.kcb.module.classschedule.add.classinfo.ClassScheduleAddClassInfoFragment
import com.welsalia.kcb.module.classschedule.add.classtime.ClassScheduleAddClassTimeFragment
import com.welsalia.kcb.module.main.home.HomeFragment

/**
 * 新建/编辑课程表的向导：课程表信息 → 上课时间 → 课程 → 预览（预览页保存）
 * 参数 class_schedule：要编辑的课程表
 */
class ClassScheduleAddFragment : MYBaseFragment<FragmentClassScheduleAddBinding, ClassScheduleAddViewModel>() {

    /**
     * activityViewModels ties the instance to the activity, so it outlives this fragment and is
     * shared with other fragments of the activity that request it the same way.
     */
    override val viewModel: ClassScheduleAddViewModel by activityViewModels()

    lateinit var topBarBinding: LayoutTopbarBinding
    private val titles = arrayOf("课程表信息", "上课时间", "课程")
    var step = 0

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val content = super.createContentView(inflater, container)
        topBarBinding = LayoutTopbarBinding.inflate(inflater)
        topBarBinding.setOnClickBack { onBackPressed() }
        topBarBinding.setOnClickRightBtn {
            // With three titles, the button moves from step 0 to 1 to 2. On step 2 it calls
            // onSave, which does nothing while the hook is still null.
            if (step < titles.size - 1) showStep(step + 1) else viewModel.onSave?.invoke()
        }
        return wrapWithTopBar(topBarBinding.root, content)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        topBarBinding.lifecycleOwner = this
        // This branch runs only when a schedule was passed in. Otherwise the view model's default
        // schedule stays in place.
        arguments?.getParcelable<ClassScheduleEntity>("class_schedule")?.let {
            viewModel.classSchedule.value = it
            viewModel.execute(ClassInfoListLoadCoroutine(viewModel))
        }
        // The hook reads classSchedule at click time, so it picks up every edit made in the steps.
        // The !! assumes the LiveData still holds a value.
        viewModel.onSave = {
            val classSchedule = viewModel.classSchedule.value!!
            HomeFragment.BundleNavigator.putAndLaunch(this, classSchedule, classSchedule.classInfoList)
        }
        // Each activity creation starts again at step 0.
        showStep(0)
    }

    fun showStep(step: Int) {
        this.step = step
        topBarBinding.title = titles[step]
        topBarBinding.rightBtn = if (step < titles.size - 1) "下一步" else "预览"
        val page = when (step) {
            0 -> ClassScheduleAddBaseInfoFragment()
            1 -> ClassScheduleAddClassInfoFragment()
            else -> ClassScheduleAddClassTimeFragment()
        }
        // replace removes the previous step page, so the container holds only one step, and each
        // visit creates a fresh instance.
        childFragmentManager.beginTransaction().replace(R.id.class_schedule_add_container, page).commit()
    }

    override fun onBackPressed(): Boolean {
        if (step > 0) {
            showStep(step - 1)
        } else {
            DialogHelper.bindDialog(UnsavedDialogBinder(this)).show(this)
        }
        // Both branches return true, so the back press is always consumed here.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 预览页保存成功
        if (requestCode == 1107 && resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
