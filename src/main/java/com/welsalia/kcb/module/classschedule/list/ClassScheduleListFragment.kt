/*
 * Lists the saved schedules under a top bar for going back and creating a new schedule. Row clicks
 * are routed by the clicked view's id. "use" stores the schedule id as current, marks only that
 * row selected and posts RefreshScheduleEvent. "delete" opens a dialog, and any other view opens
 * the wizard to edit that row. A long press toggles the view model's isEdit, which is handed to
 * the adapter. Both new and edit open the wizard with request code 1107, and an OK result reloads
 * the list and posts the refresh event.
 */
package com.welsalia.kcb.module.classschedule.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rainy.dialog.DialogHelper
import com.welsalia.base.arch.wrapWithTopBar
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.IntentBuilder
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.databinding.FragmentClassScheduleListBinding
import com.welsalia.kcb.databinding.LayoutTopbarBinding
import com.welsalia.kcb.module.base.MYBaseListFragment
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddFragment
import event.RefreshScheduleEvent
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel
import util.PrefsHelper

/**
 * 课程表列表：使用（切换当前课程表）、点击编辑、长按进入删除状态、新建
 */
class ClassScheduleListFragment :
    MYBaseListFragment<FragmentClassScheduleListBinding, ClassScheduleListViewModel, ClassScheduleEntity>() {

    override val viewModel by viewModel<ClassScheduleListViewModel>()

    /**
     * lazy delays building the adapter until createAdapter first asks for it, which is after the
     * view model is reachable.
     */
    private val adapter by lazy {
        createPageAdapter(R.layout.item_class_schedule, 27, mapOf(7 to viewModel.isEdit))
    }
    lateinit var topBarBinding: LayoutTopbarBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val content = super.createContentView(inflater, container)
        topBarBinding = LayoutTopbarBinding.inflate(inflater)
        topBarBinding.title = "我的课程表"
        topBarBinding.rightBtn = "新建"
        topBarBinding.setOnClickBack { goBack() }
        topBarBinding.setOnClickRightBtn { launchClassScheduleAdd(null) }
        return wrapWithTopBar(topBarBinding.root, content)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.setPage(this)
        mViewBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        mViewBinding.setLifecycleOwner(this)
        topBarBinding.lifecycleOwner = this
        // The list is loaded once here. Later reloads come only from onActivityResult.
        viewModel.initialFetch()
    }

    override fun createAdapter(): CommonAdapter<ClassScheduleEntity> = adapter

    /**
     * No paging and no pull-to-refresh, so the list changes only when this fragment reloads it.
     */
    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    override fun isRefreshEnabled(): Boolean = false

    override fun onItemClick(view: View, binding: View, model: ClassScheduleEntity) {
        when (binding.id) {
            R.id.use -> {
                // model.id!! throws if the row's entity has no id.
                PrefsHelper.putValue(requireContext(), "sp_current_class_schedule_id", model.id!!)
                // The comparison is by identity, so exactly the clicked row becomes selected even
                // if another entity compares equal.
                viewModel.dataList.forEach { it.selected.set(it === model) }
                EventBus.getDefault().post(RefreshScheduleEvent())
            }
            R.id.delete -> DialogHelper.bindDialog(DeleteScheduleDialogInit(this, model)).show(this)
            else -> launchClassScheduleAdd(model)
        }
    }

    // 长按切换删除状态
    override fun onItemLongClick(itemView: View, view: View) {
        // Null counts as off, so the first long press turns the delete state on.
        viewModel.isEdit.value = viewModel.isEdit.value != true
    }

    private fun launchClassScheduleAdd(classSchedule: ClassScheduleEntity?) {
        val builder = IntentBuilder(this)
        // A null extra means a new schedule, and the wizard keeps its default.
        builder.putExtra("class_schedule", classSchedule)
        builder.requestCode = 1107
        builder.startFragment(ClassScheduleAddFragment::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result can come from either a new schedule or an edit, so the list is reloaded and
        // other screens are told to refresh.
        if (requestCode == 1107 && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
            EventBus.getDefault().post(RefreshScheduleEvent())
        }
    }
}
