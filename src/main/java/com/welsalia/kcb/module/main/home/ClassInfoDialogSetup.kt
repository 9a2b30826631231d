/*
 * Configures a full-width bottom sheet dialog for one schedule class, then binds its views once
 * the dialog is built. The binder collects every entry in the current schedule that shares the
 * clicked class's name and lists them as time slots. It then connects the tabs and action buttons
 * to listeners, which share the fragment, the dialog, the class or the selected tab index. Closing
 * the dialog runs a lambda built from the same class.
 */
package com.welsalia.kcb.module.main.home

import android.app.Dialog
import android.view.Gravity
import androidx.databinding.ObservableInt
import com.welsalia.base.arch.AddClassTimeClickListener
import com.welsalia.base.arch.TabClickListener
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ScheduleClass
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.databinding.DialogClassInfoBinding
import com.welsalia.kcb.module.classinfo.add.DialogActionListener
import com.welsalia.kcb.module.classschedule.add.DialogActionClickListener
import com.welsalia.kcb.module.classschedule.add.ScheduleClickListener
import com.rainy.dialog.CommonBindDialog
import java.util.concurrent.atomic.AtomicReference

class ClassInfoDialogSetup(
    private val scheduleClass: ScheduleClass,
    private val fragment: HomeFragment
) : (
    CommonBindDialog<DialogClassInfoBinding>
) -> Unit {
    override fun invoke(b: CommonBindDialog<DialogClassInfoBinding>) {
        // dialog xml
        b.setLayoutRes(R.layout.dialog_class_info)
        // 弹框位置
        b.setGravity(Gravity.BOTTOM)
        // 动画类型
        b.animationStyle = com.rainy.dialog.R.style.SheetDialogAnimation
        // 弹框位置
        b.setGravity(Gravity.BOTTOM)
        // A width ratio of 1 makes the sheet span the whole screen width, and a zero radius keeps
        // its corners square.
        b.widthRatio = 1f
        b.cornerRadius = 0f

        // 关闭弹框时候 通知
        b.dismissAction =
            DeselectClassLambda(scheduleClass)

        // Runs with the inflated binding and the dialog; because entries are matched by name,
        // same-named entries appear together as the time list of one class.
        b.binder = { v: DialogClassInfoBinding, d: Dialog ->
            val mainClass = AtomicReference<ClassInfoEntity?>()
            var classMapList = fragment.viewModel.currentSchedule.value!!.classInfoList.filter {
                // Among these, the entry flagged isMainClass is kept in an AtomicReference handed
                // to the colour and icon listener; it holds null when no entry is flagged.
                it.name.get() == scheduleClass.name.get()
            }

            mainClass.set(classMapList.firstOrNull { it.isMainClass })


            fragment.recyclerView = v.classTimeRecyclerView
            val classTimeAdapter =
                ClassInfoTimeAdapter(
                    ListHelperGetSimpleItemCallbackClosure(),
                    ClassInfoItemListener(fragment)
                )
            classTimeAdapter.submitList(classMapList)
            v.classTimeRecyclerView.adapter = classTimeAdapter

            val tab = ObservableInt(0)

            v.viewModel = scheduleClass
            v.tab = tab
            v.onClickBaseInfo = TodoAddClickListener(tab, 0)
            v.onClickTimeAndPlace = TabClickListener(tab, 1)
            v.onClickGotoAddClassTime = AddClassTimeClickListener(fragment, 3)
            v.onClickBgColorAndIcon =
                DialogActionClickListener(mainClass, fragment, 1)
            v.onClickName = DialogActionListener(1, fragment, scheduleClass)
            v.onClickDelete = HomeClickListener(fragment, d, 0)
            v.onClickSign = ScheduleClickListener(scheduleClass, fragment, 1)
        }
    }
}
