/*
 * Routes adapter item clicks to one of three screens, chosen by the type fixed at construction.
 * Each branch casts target and item to the types it expects, so a mismatched listener fails with
 * ClassCastException. Type 0 keeps a single selected VIP good. Type 1 either confirms deleting a
 * class time or opens that time for editing. Any other type hands an icon to an icon-select
 * listener.
 */
package com.welsalia.common.module.mine.vip

import android.view.View
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.kcb.data.bean.ClassInfoIcon
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.module.classinfo.add.ClassInfoAddFragment
import com.welsalia.kcb.module.classinfo.add.DeleteClassInfoLambda
import com.welsalia.kcb.module.classinfo.add.ShowConfirmDialogAction
import com.welsalia.kcb.module.classinfo.add.icon.ClassInfoIconFragment
import com.welsalia.kcb.module.classinfo.add.time.ClassInfoTimeFragment
import com.welsalia.base.util.IntentBuilder
import com.rainy.dialog.DialogHelper
import com.welsalia.base.arch.list.adapter.AdapterItemListener

class MultiTypeClickListener(val target: Any, val type: Int) : AdapterItemListener<Any> {

    override fun onItemClick(parent: View, view: View, item: Any) {
        when (type) {
            0 -> {
                val context = target as AhzyVipFragment<*, *>
                val wrap = item as GoodInfoWrap
                val lastSelected = (context.viewModel as AhzyVipViewModel).selectedGood.value
                // The old wrap is unflagged before the new one is stored and flagged, so at most
                // one good shows as selected; clicking the already selected good unsets and then
                // sets it again, so it stays selected.
                lastSelected?.select?.set(false)
                (context.viewModel as AhzyVipViewModel).selectedGood.value = wrap
                wrap.select.set(true)
            }
            1 -> {
                val fragment = target as ClassInfoAddFragment
                val classInfoEntity = item as ClassInfoEntity
                // delete button of the item: confirm before removing the class time
                if (view.id == 2131362203) {
                    val onConfirm = DeleteClassInfoLambda(fragment, classInfoEntity)
                    DialogHelper.bindDialog(
                        ShowConfirmDialogAction("删除课程时间", "确认删除该课程时间？", "取消", "确定", null, onConfirm)
                    ).show(fragment)
                } else {
                    // Any other view in the row opens ClassInfoTimeFragment with the schedule and
                    // the clicked entry as extras, under request code 1103.
                    val classScheduleEntity = fragment.viewModel.classSchedule
                    val intentBuilder = IntentBuilder(fragment)
                    intentBuilder.requestCode = 1103
                    intentBuilder.putExtra("class_schedule", classScheduleEntity)
                    intentBuilder.putExtra("class_info", classInfoEntity)
                    intentBuilder.startFragment(ClassInfoTimeFragment::class.java)
                }
            }
            else -> {
                // Every type other than 0 and 1 lands here.
                val onIconClickListener = target as ClassInfoIconFragment.IconSelectListener
                val icon = item as ClassInfoIcon
                onIconClickListener.onIconSelected(icon)
            }
        }
    }
}
