/*
 * Starts payment for a fixed good. A user who is already enabled just leaves with a result;
 * otherwise loading is shown, the renewal check runs and AhzyCommonManager.pay is called with the
 * current pay channel and a price from PriceCalculator. Its result goes to onPayResult with no
 * order data.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfo

class PayAction(
    private val fragment: AhzyVipFragment<*, *>,
    private val finalGoodInfo: GoodInfo,
    private val reducedSwitch: Boolean?
) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        if (AhzyCommonManager.isUserEnabled(context)) {
            fragment.finishWithResult()
            return
        }

        fragment.viewModel.showLoading()
        fragment.viewModel.checkAlipayRenewal()
        AhzyCommonManager.pay(
            fragment.requireActivity(),
            fragment.viewModel.payChannel.value!!,
            finalGoodInfo.id,
            AhzyVipViewModel.PriceCalculator.calculatePrice(finalGoodInfo, reducedSwitch ?: false),
            reducedSwitch
        ) { success, code, message ->
            fragment.onPayResult(success, null, code, message)
        }
    }
}
