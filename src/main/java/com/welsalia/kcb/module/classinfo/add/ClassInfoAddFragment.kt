/*
 * Edits the class-time entries of one course and hands them back to the calling activity. The view
 * model is built from the fragment's arguments and fills classInfoList and selectedClassInfo. The
 * fragment shows that list in a RecyclerView and submits a fresh copy after every change. Activity
 * results add or replace entries (request 1103) or change the shared colour and icon (request
 * 1104). Saving packs the list and the deleted ids into the activity result and finishes the
 * activity.
 */
package com.welsalia.kcb.module.classinfo.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.module.mine.vip.MultiTypeClickListener
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.databinding.FragmentClassInfoAddBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import com.rainy.dialog.DialogHelper
import logging.AppLogger
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toast.ToastHelper

class ClassInfoAddFragment :
    MYBaseFragment<FragmentClassInfoAddBinding, ClassInfoAddViewModel>() {

    /**
     * The arguments bundle goes to the view model's constructor, which reads "class_info_list" and
     * needs "class_schedule" to be present.
     */
    override val viewModel: ClassInfoAddViewModel by viewModel { parametersOf(arguments) }

    /**
     * Returning true consumes the back press; the dialog gets CloseActivityAction for its first
     * button and AttachRootViewAction for its second.
     */
    override fun onBackPressed(): Boolean {
        val cancelAction = CloseActivityAction(this)
        val confirmAction = AttachRootViewAction(this)
        DialogHelper.bindDialog(
            ShowConfirmDialogAction(
                "温馨提示",
                "当前的课程信息还没有保存哦~",
                "不要了",
                "保存",
                cancelAction,
                confirmAction
            )
        ).show(this)
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // page exposes this fragment to the layout, and the lifecycle owner lets LiveData-backed
        // bindings update.
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        initView()
    }

    private fun initView() {
        // The RecyclerView is built only in the callback, after initClassInfo has filled
        // classInfoList, so the first submit already holds the initial entries.
        viewModel.initClassInfo {
            initClassInfoRecyclerView()
        }
    }

    private fun initClassInfoRecyclerView() {
        // Every row uses the same item layout whatever the view type; clicks go to a
        // MultiTypeClickListener bound to this fragment.
        val adapter = object : CommonAdapter<ClassInfoEntity>(
            34,
            27,
            0,
            ListHelperGetSimpleItemCallbackClosure(),
            MultiTypeClickListener(this@ClassInfoAddFragment, 1)
        ) {
            override fun getItemLayout(viewType: Int): Int {
                return R.layout.item_class_info_time
            }
        }
        // toList hands the adapter its own snapshot, and refreshClassInfoList submits a new
        // snapshot after each change.
        adapter.submitList(viewModel.classInfoList.toList())
        mViewBinding.classTimeRecyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AppLogger.debug("onActivityResult, requestCode: $requestCode, resultCode: $resultCode, data: $data")
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1103 -> {

                    if (data != null) {
                        val newClassInfo =
                            data.getParcelableExtra<ClassInfoEntity>("class_info")
                        if (newClassInfo != null) {
                            // Entries are matched by id: index -1 appends the returned entry, any
                            // other index replaces the entry at that position.
                            val index =
                                viewModel.classInfoList.indexOfFirst { it.id == newClassInfo.id }
                            // Name, colour and icon are overwritten from selectedClassInfo, so
                            // each time entry carries the course's current shared values, not
                            // those in the extra.
                            newClassInfo.name.set(viewModel.selectedClassInfo.value!!.name.get())
                            newClassInfo.bgColor.set(viewModel.selectedClassInfo.value!!.bgColor.get())
                            newClassInfo.icon.set(viewModel.selectedClassInfo.value!!.icon.get())
                            // 初始主课程
                            if (viewModel.classInfoList.isEmpty()) {
                                // Marking the first entry main matters because initClassInfo later
                                // selects an entry with first { it.isMainClass }.
                                newClassInfo.isMainClass = true
                            }
                            if (index == -1) {
                                viewModel.classInfoList.add(newClassInfo)
                            } else {
                                viewModel.classInfoList[index] = newClassInfo
                            }
                            refreshClassInfoList()
                        }
                    }
                }

                1104 -> {
                    if (data != null) {
                        // Colour and icon are read independently, so a result may carry either or
                        // both; only selectedClassInfo is changed here.
                        val color = data.getStringExtra("class_color")
                        if (color != null) {
                            viewModel.selectedClassInfo.value!!.bgColor.set(color)
                        }
                    }
                    if (data != null) {
                        val icon = data.getStringExtra("class_icon")
                        if (icon != null) {
                            viewModel.selectedClassInfo.value!!.icon.set(icon)
                        }
                    }
                }
            }
        }
    }

    fun onSaveClick(view: View) {
        // The name is checked before the list, so an empty name is reported even when no class
        // times exist yet.
        if (viewModel.selectedClassInfo.value!!.name.get().isNullOrEmpty()) {
            ToastHelper.show(this, "请输入课程名称")
            return
        }
        if (viewModel.classInfoList.isNotEmpty()) {
            // The full list goes under "class_info_list", and the ids removed on this screen go
            // under "class_info_delete_id_list".
            val bundle = Bundle().apply {
                putParcelableArrayList(
                    "class_info_list",
                    ArrayList(viewModel.classInfoList)
                )
                putLongArray(
                    "class_info_delete_id_list",
                    viewModel.deletedIdList.toLongArray()
                )
            }
            val activity = activity
            // When there is no activity or it is finishing, no result is set and only a debug line
            // is logged.
            if (activity != null && !activity.isFinishing) {
                val intent = Intent()
                intent.putExtras(bundle)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } else {
                AppLogger.debug("IntentUtils activity is null or is finishing")
            }
        } else {
            ToastHelper.show(this, "请添加课程时间")
        }
    }

    /**
     * The cast holds only after initClassInfoRecyclerView has installed the CommonAdapter, so this
     * must not run before initClassInfo's callback.
     */
    fun refreshClassInfoList() {
        @Suppress("UNCHECKED_CAST")
        (mViewBinding.classTimeRecyclerView.adapter as CommonAdapter<ClassInfoEntity>)
            .submitList(viewModel.classInfoList.toList())
    }
}
