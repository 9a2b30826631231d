/*
 * Base profile screen without a top bar. Once its view exists, it writes the installed app's
 * version, prefixed with "v", into a label that the subclass supplies. On every resume, it reloads
 * the current user into the view model's oUser so that changes made elsewhere show up.
 */
package com.welsalia.common.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyCommonManager

abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    final override fun hasTopBar(): Boolean = false

    abstract fun navigateToLogin()

    abstract fun getVersionText(): TextView

    @CallSuper
    final override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        super.afterViewCreated(view, savedInstanceState)

        val packageInfo =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        val version = packageInfo.versionName
        getVersionText().text = "v$version"
    }

    final override fun onResume() {
        super.onResume()
        viewModel.apply {
            oUser.value = AhzyCommonManager.getCurrentUser(app)
        }
    }
}
