/*
 * Hosts the screen for picking a class's days, weeks and sections. The launcher packs a schedule
 * and an optional class into extras, and Koin builds ClassInfoTimeViewModel from this fragment's
 * arguments. Once the activity exists, onActivityCreated hands the page, view model and lifecycle
 * to the data-binding layout.
 */
package com.welsalia.kcb.module.classinfo.add.time

import android.os.Bundle
import com.welsalia.base.util.IntentBuilder
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.databinding.FragmentClassInfoTimeBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.main.home.HomeFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ClassInfoTimeFragment : MYBaseFragment<FragmentClassInfoTimeBinding, ClassInfoTimeViewModel>() {

    companion object ClassInfoTimeLauncher {

        /**
         * classInfo may be null, and the view model then starts a new class for the given
         * schedule.
         */
        fun launchClassInfoTime(any: HomeFragment, classScheduleEntity: ClassScheduleEntity, classInfo: ClassInfoEntity?) {
            val intentBuilder = IntentBuilder(any)
            intentBuilder.requestCode = 1103
            intentBuilder.putExtra("class_schedule", classScheduleEntity)
            intentBuilder.putExtra("class_info", classInfo)
            intentBuilder.startFragment(ClassInfoTimeFragment::class.java)
        }
    }

    /**
     * The view model is built lazily on first access, with the arguments Bundle as its parameter,
     * so the arguments must carry "class_schedule" or the view model's !! throws.
     */
    private val mViewModel: ClassInfoTimeViewModel by viewModel { parametersOf(arguments) }

    override val viewModel: ClassInfoTimeViewModel get() = mViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        // Setting a lifecycle owner lets the layout's bindings update while this fragment is
        // active.
        mViewBinding.lifecycleOwner = this
    }

    override fun hasTopBar(): Boolean = true
}
