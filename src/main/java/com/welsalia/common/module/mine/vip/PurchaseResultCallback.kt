package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import util.ToastHelper

class PurchaseResultCallback(private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>) : (Boolean, Int?, String?) -> Unit {

    override fun invoke(success: Boolean, handlerTag: Int?, msg: String?) {
        fragment.viewModel.hideLoading()
        if (success) {
            ToastHelper.showSuccess(fragment, "购买成功")
            fragment.finishWithResult()
        } else {
            ToastHelper.showError(fragment, msg ?: "购买失败，请稍后再试")
        }
    }
}
