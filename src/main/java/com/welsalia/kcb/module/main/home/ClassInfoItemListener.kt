/*
 * Handles taps on class-time items in the home list: a tap on the delete icon shows a confirmation
 * dialog bound to a deletion launcher for that item, and any other tap opens the time editor with
 * the current schedule and the tapped entry.
 */
package com.welsalia.kcb.module.main.home

import android.view.View
import com.welsalia.base.util.IntentBuilder
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.module.classinfo.add.time.ClassInfoTimeFragment
import com.rainy.dialog.DialogHelper
import com.welsalia.base.arch.list.adapter.AdapterItemListener

class ClassInfoItemListener(
    val fragment: HomeFragment
) : AdapterItemListener<Any> {
    override fun onItemClick(itemView: View, view: View, item: Any) {
        // The listener is typed Any, so an item of another type makes this cast throw
        // ClassCastException.
        val classInfoEntity = item as ClassInfoEntity
        if (view.id == R.id.ivDeleteClassInfo) {
            DialogHelper.bindDialog(
                ConfirmDialogSetup(
                    DeleteClassInfoLauncher(fragment, classInfoEntity),
                    "删除课程时间",
                    "确认删除该课程时间？"
                )
            )
                .show(fragment)
        } else {
            // If no current schedule is set, the !! throws before the editor opens.
            val classScheduleEntity =
                fragment.viewModel.currentSchedule.value!!
            IntentBuilder(fragment).apply {
                requestCode = 1103
                putExtra("class_schedule", classScheduleEntity)
                putExtra("class_info", classInfoEntity)
            }.startFragment(ClassInfoTimeFragment::class.java)
        }
    }
}
