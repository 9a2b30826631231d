/*
 * Runs when a good is bought on the VIP screen. A user who is already enabled just closes the
 * screen with a result. Otherwise it resolves which good to buy, shows the renewal dialog and
 * starts an Alipay signing coroutine on a new main scope. That coroutine gets the good's id, real
 * price and discount price, and reports back through QueryResultCallback.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.ApplyAlipaySignCoroutine
import com.welsalia.common.data.bean.GoodInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class BuyGoodAction(
    private val fragment: AhzyVipFragment<*, *>,
    private val goodInfo: GoodInfo?
) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        if (AhzyCommonManager.isUserEnabled(context)) {
            fragment.finishWithResult()
            return
        }

        fragment.viewModel.checkAlipayRenewal()
        // Uses the good passed in first and then the view model's selected good; if there is
        // neither, it returns after the renewal check and no dialog is shown.
        val finalGood = goodInfo ?: fragment.viewModel.selectedGood.value?.goodInfo ?: return
        fragment.renewDialog.value.show(fragment)
        val activity = fragment.requireActivity()
        val callback = QueryResultCallback(fragment)
        AhzyCommonManager.pauseBgSplash()
        val application = KoinJavaComponent.inject<Application>(Application::class.java).value
        MainScope().launch(
            block = ApplyAlipaySignCoroutine(
                activity,
                callback,
                application,
                finalGood.id,
                finalGood.realPrice,
                finalGood.discountPrice ?: 0.0
            )
        )
    }
}
