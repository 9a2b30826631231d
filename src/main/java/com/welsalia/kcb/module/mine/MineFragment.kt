package com.welsalia.kcb.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import appinit.AppInitializer
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.topon.InterstitialAdController
import com.welsalia.kcb.databinding.FragmentMineBinding
import com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list.ClassScheduleCoverListFragment
import org.koin.android.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment() {
    val mineViewModel by viewModel<MineViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        AppInitializer.GlobalConfig(this.requireActivity())
        AppInitializer.DSPHelp(activity)
        super.onActivityCreated(savedInstanceState)
        (viewBinding as FragmentMineBinding).lifecycleOwner = this
        with(viewBinding as FragmentMineBinding) {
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
            putBoolean("from_mine", true)
            requestCode = 1106
        }.build<ClassScheduleCoverListFragment>()
    }

    override fun getViewModel(): MineViewModel {
        return mineViewModel
    }
}
