package com.welsalia.kcb.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import startup.AppInitializer
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.topon.InterstitialAdController
import com.welsalia.kcb.databinding.FragmentMineBinding
import com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list.ClassScheduleCoverListFragment
import org.koin.android.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {
    val mineViewModel by viewModel<MineViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        AppInitializer.initStatusBar(this.requireActivity())
        AppInitializer.setLightStatusBar(activity)
        super.onActivityCreated(savedInstanceState)
        (mViewBinding as FragmentMineBinding).lifecycleOwner = this
        with(mViewBinding as FragmentMineBinding) {
            page = this@MineFragment
            viewModel = mineViewModel
        }
    }

    private val interstitialAd: InterstitialAdController by lazy {
        InterstitialAdController(
            requireActivity(),
            "inter_ad_mine"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interstitialAd.loadAd(NoOpAction)
    }

    override fun getVersionText(): TextView {
        return TextView(requireContext())
    }

    override fun navigateToLogin() {
        IntentBuilder(this).apply {
            putExtra("from_mine", true)
            requestCode = 1106
        }.startFragment(ClassScheduleCoverListFragment::class.java)
    }

    override val viewModel: MineViewModel get() {
        return mineViewModel
    }
}
