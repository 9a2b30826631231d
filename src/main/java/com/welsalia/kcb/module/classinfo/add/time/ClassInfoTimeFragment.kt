package com.welsalia.kcb.module.classinfo.add.time

import android.os.Bundle
import com.welsalia.base.util.IntentBuilder
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.databinding.FragmentClassInfoTimeBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.main.home.HomeFragment
import org.koin.android.viewmodel.ext.android.viewModel

class ClassInfoTimeFragment : MYBaseFragment<FragmentClassInfoTimeBinding, ClassInfoTimeViewModel>() {

    companion object ClassInfoTimeLauncher {

        fun launchClassInfoTime(any: HomeFragment, classScheduleEntity: ClassScheduleEntity, classInfo: ClassInfoEntity?) {
            val intentBuilder = IntentBuilder(any)
            intentBuilder.requestCode = 1103
            intentBuilder.putExtra("class_schedule", classScheduleEntity)
            intentBuilder.putExtra("class_info", classInfo)
            IntentBuilder.openActivity(intentBuilder, ClassInfoTimeFragment::class.java)
        }
    }

    private val mViewModel: ClassInfoTimeViewModel by viewModel { f5.b.a(arguments) }

    override fun getViewModel(): ClassInfoTimeViewModel = mViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.page = this
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = this
    }

    override fun isTransparentStatusBar(): Boolean = false

    override fun isToolbarVisible(): Boolean = true
}
