/*
 * Shows the main classes of the schedule held in a view model shared with the host activity, and
 * keeps that list in step with edits made on the class-add screen. Setup binds this fragment and
 * the view model into the layout and fills the list with the schedule's main classes. A tap on add
 * opens the class-add screen with request code 1105. Its result is merged into the schedule's
 * class list, and the filtered list is then sent to the adapter again. Each step reads
 * classSchedule.value with !!, so it must be set before this fragment runs.
 */
package com.welsalia.kcb.module.classschedule.add.classtime

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.IntentBuilder
import com.welsalia.base.widget.IndexDividerItemDecoration
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.databinding.FragmentClassScheduleAddClassTimeBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.classinfo.add.ClassInfoAddFragment
import com.welsalia.kcb.module.classinfo.add.color.ClickHandler
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel
import util.DensityUtil

class ClassScheduleAddClassTimeFragment : MYBaseFragment<FragmentClassScheduleAddClassTimeBinding, ClassScheduleAddViewModel>() {
    override fun hasTopBar(): Boolean {

        return false;

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (mViewBinding as FragmentClassScheduleAddClassTimeBinding).page = this
        (mViewBinding as FragmentClassScheduleAddClassTimeBinding).viewModel = viewModel
        (mViewBinding as FragmentClassScheduleAddClassTimeBinding).lifecycleOwner = this

        (mViewBinding as FragmentClassScheduleAddClassTimeBinding).classRecyclerView.addItemDecoration(
            IndexDividerItemDecoration(
                requireContext()
            ).apply {
                // A transparent 10dp drawable, so the divider only adds vertical space between
                // items.
                divider = ShapeDrawable().apply {
                    paint.color = Color.TRANSPARENT
                    intrinsicHeight = DensityUtil.dpToPx(10, requireContext())
                }
            }
        )
        (mViewBinding as FragmentClassScheduleAddClassTimeBinding).classRecyclerView.adapter =
            object : CommonAdapter<ClassInfoEntity>(
                34,
                0,
                0,
                ListHelperGetSimpleItemCallbackClosure(),
                ClickHandler(this@ClassScheduleAddClassTimeFragment, 1),
                null,
                null,
                null,
            ) {
                override fun getItemLayout(viewType: Int) = R.layout.item_class_info_simple
            }.apply {
                // Only classes with isMainClass appear. The full list stays in the view model and
                // is the one edited later.
                submitList(viewModel.classSchedule.value!!.classInfoList.filter { it.isMainClass })
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Matches the request code set in onClickAdd. Other codes are ignored.
                1105 -> {
                    if (data != null) {
                        val resultList = data.getParcelableArrayListExtra<ClassInfoEntity>("class_info_list")
                        if (resultList != null) {
                            val list = viewModel.classSchedule.value!!.classInfoList
                            // Works as an upsert by id on the shared list, editing it in place.
                            // For example, ids [1, 2] with returned items [2', 3] become [1, 2',
                            // 3].
                            for (item in resultList) {// 更新
                                val index = list.indexOfFirst { it.id == item.id }
                                if (index != -1) {// 更新
                                    list[index] = item
                                } else {// 插入
                                    list.add(item)
                                }
                            }

                            // Deletions run after the upserts. An id that was both returned and
                            // deleted ends up removed. Continuing the example, deleting [1] leaves
                            // [2', 3], and an id with no match is skipped.
                            val deleteIdArray = data.getLongArrayExtra("class_info_delete_id_list")

                            if (deleteIdArray != null) {// 删除
                                for (item in deleteIdArray) {
                                    val index = list.indexOfFirst { it.id == item }
                                    if (index != -1) {// 删除
                                        list.removeAt(index)
                                    }
                                }
                            }

                            // 更新列表显示
                            ((mViewBinding as FragmentClassScheduleAddClassTimeBinding).classRecyclerView.adapter as CommonAdapter<ClassInfoEntity>)
                                .apply {
                                    // filter builds a new list, so the adapter gets a fresh list
                                    // rather than the one just changed in place.
                                    submitList(viewModel.classSchedule.value!!.classInfoList.filter { it.isMainClass })
                                }
                        }
                    }
                }
                else -> {}
            }
        }
    }


    /** 添加课程 */
    fun onClickAdd(view: View) {
        // The request code makes the result come back through onActivityResult.
        val intentBuilder = IntentBuilder(this)
        intentBuilder.requestCode = 1105
        // Passes the whole current schedule to the class-add screen.
        intentBuilder.putExtra("class_schedule", viewModel.classSchedule.value!!)
        intentBuilder.startFragment(ClassInfoAddFragment::class.java)
    }

    /**
     * Scoped to the activity's view model store and factory, so sibling fragments share one
     * instance and the same classSchedule.
     */
    override val viewModel: ClassScheduleAddViewModel by createViewModelLazy(
        ClassScheduleAddViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras }
    ) {
        requireActivity().defaultViewModelProviderFactory
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
