/*
 * Runs when the user asks to buy VIP. An already enabled user only finishes the fragment with a
 * result. Otherwise it checks the Alipay renewal, picks a good, shows loading and starts an Alipay
 * payment whose outcome goes to PurchaseResultCallback, which hides the loading again. With no
 * good to buy, nothing happens after the renewal check.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.AlipayPayLambda
import com.welsalia.common.data.bean.GoodInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class PurchaseAction(private val fragment: AhzyVipFragment<*, *>, private val goodInfo: GoodInfo?) : () -> Unit {

    override fun invoke() {
        val currentUser = AhzyCommonManager.isUserEnabled(fragment.requireContext())
        if (currentUser) {
            fragment.finishWithResult()
        } else {
            fragment.viewModel.checkAlipayRenewal()
            // A good passed to the constructor takes priority; when it is null, the good of the
            // currently selected wrap is used.
            val selectedGood = goodInfo ?: fragment.viewModel.selectedGood.value?.goodInfo
            if (selectedGood != null) {
                fragment.viewModel.showLoading()
                val activity = fragment.requireActivity()
                val callback = PurchaseResultCallback(fragment)
                if (AhzyCommonManager.getCurrentUser(activity) == null) {
                    // Loading is already showing when this throws, and no payment starts.
                    throw RuntimeException("please login first")
                }
                AhzyCommonManager.pauseBgSplash()
                val app = KoinJavaComponent.inject<Application>(Application::class.java).value
                // The payment runs as a coroutine on a new main-thread scope, so invoke returns
                // before the result arrives.
                MainScope().launch(block = AlipayPayLambda(app, selectedGood, callback, activity))
            }
        }
    }
}
