/*
 * Shows colour choices for a class, marks the colour passed in the arguments as selected and
 * registers login and VIP result observers on the fragment lifecycle. Selection is single-choice
 * across the regular and VIP lists, enforced by clearing every entry before one is set.
 * VipRefreshAction recomputes the VIP lock flag on each VIP colour, then routes the colour choice
 * through the VIP gate.
 */
package com.welsalia.kcb.module.classinfo.add.color

import android.os.Bundle
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.data.bean.ClassInfoColor
import com.welsalia.kcb.databinding.FragmentClassInfoColorBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class ClassInfoColorFragment : MYBaseFragment<FragmentClassInfoColorBinding, ClassInfoColorViewModel>(),
    ClassInfoColorViewModel.OnClassInfoColorClickListener {

    companion object {
        /**
         * Clears the flag on every regular and VIP entry before setting it on color, so at most
         * one listed entry stays selected.
         */
        fun selectColor(fragment: ClassInfoColorFragment, color: ClassInfoColor) {
            for (tempColor in fragment.viewModel.colors) {
                tempColor.select.set(false)
            }
            for(tempColor in fragment.viewModel.vipColors) {
                tempColor.select.set(false)
            }
            color.select.set(true)
        }
    }

    override val viewModel: ClassInfoColorViewModel by viewModel()
    /**
     * These are lazy so the activity's result registry is read only on first use, once the
     * fragment is attached, since requireActivity throws before that.
     */
    val loginObserver: AhzyLoginActivity.LoginResultLauncherLifecycleObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }
    val vipObserver: AhzyVipFragment.VipResultLauncherLifecycleObserver by lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }
    val resultLauncher: ClassInfoColorViewModel.OnClassInfoColorClickListener get() = this

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

        // Adding the observers here also forces their lazy creation.
        lifecycle.addObserver(loginObserver)
        lifecycle.addObserver(vipObserver)

        arguments?.let { args ->
            val colorStr = args.getString("class_color")
            if (colorStr != null) {
                val colorInfo =
                    viewModel.colors.find { classColor -> classColor.color == colorStr }
                if (colorInfo != null) {
                    colorInfo.select.set(true)
                } else {
                    viewModel.vipColors.find {classColor -> classColor.color == colorStr }?.select?.set(true)
                }
            }
        }
    }

    /**
     * Refreshes VIP lock flags, then asks the VIP gate to run the selection of color.
     */
    class VipRefreshAction(private val fragment: ClassInfoColorFragment, private val color: ClassInfoColor) : () -> Unit {

        override fun invoke() {
            val viewModel: ClassInfoColorViewModel = fragment.viewModel
            for (vipColor in viewModel.vipColors) {
                // A VIP colour is marked locked only when AhzyCommonManager reports the user as
                // not enabled and AuditChecker.isAppOnlineUnshielded returns true.
                vipColor.vip.set(!AhzyCommonManager.isUserEnabled(viewModel.app) && AuditChecker.isAppOnlineUnshielded())
            }

            // The selection action for color is handed to the gate together with the fragment's
            // VIP result observer and context.
            AhzyVipFragment.VipGate.requireVipThen(
                fragment.vipObserver,
                fragment.requireContext(),
                ClassInfoColorSelectAction(fragment, color)
            )
        }
    }
}
