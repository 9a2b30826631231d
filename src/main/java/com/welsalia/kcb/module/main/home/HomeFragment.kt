/*
 * Shows the current class schedule as a ViewPager2 of weekly pages and applies results returned by
 * class-editing screens. onActivityCreated binds the fragment and view model to the layout and
 * registers the login and VIP launcher observers. It then picks the top bar's action based on
 * whether a schedule exists. Next it installs mRefreshAction, which rebuilds the pager, and only
 * after that calls initClassSchedule. onActivityResult writes edited class entries through the
 * class-info DAO and mirrors each change into viewModel.currentSchedule's classInfoList. The
 * nested helpers start a save task on this fragment, or open this fragment carrying a schedule and
 * its class list.
 */
package com.welsalia.kcb.module.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.topon.InterstitialAdController
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.databinding.FragmentHomeBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.classinfo.add.color.ClickHandler
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddFragment
import com.welsalia.kcb.module.classschedule.list.ClassScheduleListFragment
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    override fun hasTopBar() = true
    /**
     * Nothing here assigns this. When onActivityResult saves a class, it pushes the same-name
     * class list to this view's adapter only if the field is set and the adapter is a
     * CommonAdapter; otherwise that step is skipped.
     */
    var recyclerView: RecyclerView? = null
    override val viewModel: HomeViewModel by viewModel { parametersOf(arguments) }

    /**
     * These are lazy because requireActivity throws until the fragment is attached. They are first
     * touched in onActivityCreated, when they are added as lifecycle observers.
     */
    private val loginLauncher by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }
    val vipLauncher by lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }
    private val interstitialAd by lazy {
        InterstitialAdController(requireActivity(), "inter_ad_mine")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        lifecycle.addObserver(loginLauncher)
        lifecycle.addObserver(vipLauncher)
        // With no schedule, tapping the top bar opens the schedule list. With a schedule, the bar
        // is labelled "保存" (Save) and runs the VIP check.
        if (!viewModel.hasClassSchedule) topBar?.setOnClickListener { IntentBuilder(this).startFragment(ClassScheduleListFragment::class.java) }
        else topBar?.apply { text = "保存" }?.setOnClickListener { VipCheckLambda(this)() } // 预览新课程表

        viewModel.mRefreshAction = {
            mViewBinding.viewPager.apply {
                // Each refresh builds a new adapter. toList hands it a separate copy of weekList,
                // so later changes to weekList do not alter the submitted items.
                adapter =
                    object : CommonAdapter<Int>(
                        35,
                        0,
                        0,
                        ListHelperGetSimpleItemCallbackClosure(),
                        null,
                        null,
                        null,
                        mapOf(
                            2 to viewModel.currentSchedule,
                            27 to ClickHandler(this@HomeFragment, 2)
                        )
                    ) {
                        override fun getItemLayout(viewType: Int) = R.layout.item_class_schedule_week
                    }.apply {
                        submitList(viewModel.weekList.toList())
                    }
                // Pages are zero-based and weeks are one-based, so page 0 becomes week 1.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        viewModel.currentWeek.value = position + 1
                    }
                })
                // This is the inverse mapping, so week 3 opens page 2, with no scroll animation.
                // currentWeek must already hold a value, or the !! throws.
                setCurrentItem(viewModel.currentWeek.value!! - 1, false)
            }
        }
        viewModel.initClassSchedule()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // The editing screen returns the class under "class_info". If the extra is missing,
        // nothing is changed.
        if (requestCode == 1103) {
            // 如果是添加课程请求，检测是否添加成功，成功，则刷新界面
            val classInfo = data?.getParcelableExtra<ClassInfoEntity>("class_info")
                ?: return
            // 数据库更新数据
            val currentSchedule = viewModel.currentSchedule.value!!
            // Matches the returned entry by id. A result of -1 means the entry is not in the
            // schedule yet, so it is inserted rather than updated.
            val sameClassInfoIndex = currentSchedule.classInfoList.indexOfFirst { it.id == classInfo.id }
            // Name, colour and icon always come from selectedClass. If selectedClass is null, all
            // three are set to null.
            classInfo.name.set(viewModel.selectedClass?.name?.get())
            classInfo.bgColor.set(viewModel.selectedClass?.bgColor?.get())
            classInfo.icon.set(viewModel.selectedClass?.icon?.get())
            launch {
                val classInfoDao =
                    ClassScheduleDataBase.DatabaseProvider.database.classInfoDao()
                if (sameClassInfoIndex != -1) {
                    // 界面数据更新
                    classInfoDao.update(classInfo)
                    viewModel.currentSchedule.value!!.classInfoList[sameClassInfoIndex] = classInfo
                } else {
                    // The id is cleared so the database assigns one. The id it returns is then
                    // stored on the entry that is added to the list.
                    classInfo.id = classInfoDao.insert(classInfo.apply { id = null })
                    // 界面数据更新
                    viewModel.currentSchedule.value!!.classInfoList.add(classInfo)
                }
                // Gathers every entry sharing the saved name, for example both a Monday and a
                // Wednesday slot of one course, and shows them together.
                val sameNameClassInfoList: MutableList<ClassInfoEntity> = mutableListOf()
                viewModel.currentSchedule.value!!.classInfoList.forEach {
                    if (it.name.get() == classInfo.name.get()) {
                        sameNameClassInfoList.add(it)
                    }
                }
                (recyclerView?.adapter as? CommonAdapter<ClassInfoEntity>)?.apply {
                    submitList(sameNameClassInfoList)
                }
                // Reloads the schedule after the database and list changes are made.
                viewModel.initClassSchedule()
            }
        } else if (requestCode == 1104) {
            // Either extra may be absent. In that case null is written to every matching entry.
            val classColor = data?.getStringExtra("class_color")
            val classIcon = data?.getStringExtra("class_icon")
            launch {
                // Applies the new colour and icon to every entry named like the selected class,
                // updating each entry's row one by one.
                viewModel.currentSchedule.value!!.classInfoList.forEach {
                    if (it.name.get() == viewModel.selectedClass?.name?.get()) {
                        it.bgColor.set(classColor)
                        it.icon.set(classIcon)
                        val classInfoDao =
                            ClassScheduleDataBase.DatabaseProvider.database.classInfoDao()
                        classInfoDao.update(it)
                    }
                }
            }
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        // Runs the home task on the fragment's view model and attaches its result handlers
        @JvmStatic
        fun launchHomeTask(fragment: HomeFragment) {
            val task = fragment.viewModel.execute(SaveScheduleAction(fragment))
            task.setSuccessCallback(SaveSuccessHandler(fragment))
            task.setFailureCallback(SaveFailureHandler(fragment))
        }
    }

    /**
     * Opens HomeFragment from ClassScheduleAddFragment, carrying the schedule and its class list
     * as extras. It uses request code 1107, which is neither of the codes handled in
     * onActivityResult above.
     */
    object BundleNavigator {
        @JvmStatic
        fun putAndLaunch(
            any: ClassScheduleAddFragment,
            classScheduleEntity: ClassScheduleEntity,
            classInfoEntityList: ArrayList<ClassInfoEntity>
        ) {
            val intentBuilder = IntentBuilder(any)
            intentBuilder.putExtra("class_schedule", classScheduleEntity)
            intentBuilder.putExtra("class_info_list", classInfoEntityList)
            intentBuilder.requestCode = 1107
            intentBuilder.startFragment(HomeFragment::class.java)
        }
    }

}
