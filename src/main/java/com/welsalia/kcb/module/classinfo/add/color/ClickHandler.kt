/*
 * Routes a list item click to one of three screens, chosen by kind: 0 for the color picker
 * fragment, 1 for the class-time fragment, and any other value for the home fragment. The target
 * must be the matching fragment type and the item the matching bean, or the casts throw
 * ClassCastException.
 */
package com.welsalia.kcb.module.classinfo.add.color

import android.view.View
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.data.bean.ClassInfoColor
import com.welsalia.kcb.data.bean.ScheduleClass
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.module.classinfo.add.ClassInfoAddFragment
import com.welsalia.kcb.module.classschedule.add.classtime.ClassScheduleAddClassTimeFragment
import com.welsalia.kcb.module.main.home.ClassInfoDialogSetup
import com.welsalia.kcb.module.main.home.HomeFragment
import com.welsalia.base.arch.list.adapter.AdapterItemListener

class ClickHandler(
    val target: Any,
    val kind: Int,
) : AdapterItemListener<Any> {
    override fun onItemClick(itemView: View, view: View, item: Any) {
        when (kind) {
            0 -> {
                // the color click listener holds the fragment it belongs to
                (target as ClassInfoColorFragment).apply {
                    val classColor: ClassInfoColor = item as ClassInfoColor
                    // Only colors whose vip flag is true go through the login check; all other
                    // colors go straight to selectColor.
                    if (classColor.vip.get()) {
                        val isLogin = AhzyCommonManager.isUserEnabled(requireContext())
                        // Login is requested only when the user is not enabled and AuditChecker
                        // does not report shielding, so a shielded build selects the VIP color
                        // without logging in.
                        if (!isLogin && !AuditChecker.isShielded()) {
                            val launcherLifecycle = loginObserver
                            AhzyLoginActivity.LoginDialogHelper.launchLogin(
                                launcherLifecycle,
                                requireContext(),
                                successCallback = ClassInfoColorFragment.VipRefreshAction(this, classColor)
                            )
                            // Returning here skips selectColor; the fragment and color are instead
                            // handed to VipRefreshAction as the login success callback.
                            return
                        }
                    }
                    ClassInfoColorFragment.selectColor(this, classColor)
                }
            }

            1 -> {
                (target as ClassScheduleAddClassTimeFragment).apply {
                    val classInfo = item as ClassInfoEntity
                    // The !! throws if the schedule has not been loaded yet.
                    val classSchedule = viewModel.classSchedule.value!!
                    val classInfoList = viewModel.classSchedule.value!!.classInfoList
                    // Collects every class sharing the clicked name. For example, names A, B, A
                    // with A clicked gives two entries, which are all passed to
                    // ClassInfoAddFragment together.
                    val sameNameList = classInfoList.filterTo(ArrayList()) { entity -> entity.name.get() == classInfo.name.get() }
                    val intentBuilder = IntentBuilder(this)
                    intentBuilder.requestCode = 1105
                    intentBuilder.putExtra("class_schedule", classSchedule)
                    intentBuilder.putExtra("class_info_list", sameNameList)
                    intentBuilder.startFragment(ClassInfoAddFragment::class.java)
                }
            }

            else -> {
                (target as HomeFragment).apply {
                    val classInfo = item as ScheduleClass
                    // Clicks do nothing when hasClassSchedule is true, and cells with a null or
                    // empty name are skipped.
                    if (!viewModel.hasClassSchedule) {
                        val className = classInfo.name.get()
                        if (!className.isNullOrEmpty()) {
                            // The class is stored in the view model and flagged as selected before
                            // the dialog opens.
                            viewModel.selectedClass = classInfo
                            classInfo.select.set(true)
                            com.rainy.dialog.bindDialog(ClassInfoDialogSetup(classInfo, this))
                                .show(this)
                        }
                    }
                }
            }
        }
    }
}
