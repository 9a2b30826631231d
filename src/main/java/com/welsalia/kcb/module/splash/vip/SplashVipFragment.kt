/*
 * Subscription page without a top bar, shown in the splash flow. It binds itself and its view
 * model into the layout and hands the base fragment its tip and agreement text views. Its list
 * hooks return null, so goods appear in three fixed view-model slots instead of a recycler. Back
 * press and finishWithResult both lead to MainActivity.
 */
package com.welsalia.kcb.module.splash.vip

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import startup.StatusBarUtil

import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.kcb.databinding.FragmentSplashVipBinding
import com.welsalia.kcb.module.main.MainActivity

import org.koin.android.viewmodel.ext.android.viewModel

class SplashVipFragment :
    AhzyVipFragment<FragmentSplashVipBinding, SplashVipViewModel>() {
    override val viewModel: SplashVipViewModel by viewModel()

    override fun hasTopBar(): Boolean
        = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarUtil.initStatusBar(requireActivity())
        StatusBarUtil.setLightStatusBar(requireActivity())
        super.onActivityCreated(savedInstanceState)
        // page and viewModel feed the layout's binding expressions, and the lifecycle owner lets
        // LiveData bound in the layout update the views.
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

    }

    override fun getTipView(): TextView
        = mViewBinding.reCheck

    override fun getAgreementView(): TextView
        = mViewBinding.vipProtocol

    /**
     * This null, and the two below, leave the base class without a grid, recycler or item layout.
     */
    override fun getSpanCount(): Int?
        = null

    override fun getGoodRecyclerView(): RecyclerView?
        = null

    override fun getItemLayoutRes(): Int?
        = null

    override fun updateGoodList(isLocal: Boolean) {
        // super refreshes goodList first; with two goods, goodOne and goodTwo are set and
        // goodThree becomes null.
        super.updateGoodList(isLocal)
        // The page shows up to three goods; missing ones stay empty
        viewModel.goodOne.value = viewModel.goodList?.getOrNull(0)
        viewModel.goodTwo.value = viewModel.goodList?.getOrNull(1)
        viewModel.goodThree.value = viewModel.goodList?.getOrNull(2)
    }

    /**
     * Returning true marks the back press as handled, so the page opens the main screen instead of
     * the default back behaviour.
     */
    override fun onBackPressed(): Boolean {
        IntentBuilder(this).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
            .startActivity(MainActivity::class.java, null)
        return true
    }

    override fun finishWithResult() {
        // Finishing with a result takes the same route to MainActivity as a back press.
        onBackPressed()
    }

    companion object {
        const val defaultIndex = 0
    }

}
