/*
 * Handles the confirm tap for deleting one class schedule. It dismisses dialogToDismiss if there
 * is one. Then, in a task from the fragment's view model, it deletes each entry of the schedule's
 * class info list and after that the schedule row. On success it refreshes the fragment's list.
 * Only when the deleted schedule was the selected one does it post RefreshScheduleEvent, so the
 * home page reloads.
 */
package com.welsalia.kcb.module.classschedule.list

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.databinding.DialogCommonConfirmBinding
import event.RefreshScheduleEvent
import org.greenrobot.eventbus.EventBus

/**
 * 删除课程表及其课程；删除的是当前课程表时，首页重新选择课程表
 */
internal class DeleteClickListener(
    private val fragment: ClassScheduleListFragment,
    private val item: ClassScheduleEntity,
    private val dialog: CommonBindDialog<DialogCommonConfirmBinding>,
    private val dialogToDismiss: Dialog?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialogToDismiss?.dismiss()
        val task = fragment.viewModel.execute {
            val database = ClassScheduleDataBase.DatabaseProvider.database
            item.loadClassInfoList()
            item.classInfoList.forEach { database.classInfoDao().delete(it) }
            database.classScheduleDao().delete(item)
        }
        task.setSuccessCallback {
            fragment.viewModel.refresh()
            if (item.selected.get()) {
                EventBus.getDefault().post(RefreshScheduleEvent())
            }
        }
    }
}
