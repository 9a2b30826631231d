/*
 * Retry action for the VIP screen. It closes the fragment with a result when the user is already
 * enabled. Otherwise it runs an Alipay renewal check and a login check through the view model,
 * then reacts to the returned user.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.User
import toast.ToastHelper

internal class VipRetryLambda(
    private val fragment: AhzyVipFragment<*, *>
) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        if (AhzyCommonManager.isUserEnabled(context)) {
            fragment.finishWithResult()
        } else {
            fragment.viewModel.checkAlipayRenewal()
            // The task result is cast to User; the fragment closes only when mStatus is true, and
            // otherwise a toast is shown.
            fragment.viewModel.execute { checkLogin(fragment) }.also { task ->
                task.setSuccessCallback { any ->
                    val user = any as User?
                    if (user?.mStatus == true) {
                        fragment.finishWithResult()
                    } else {
                        ToastHelper.show(fragment, "您当前还不是会员")
                    }
                }
                // A failed login check only shows a toast and leaves the screen open.
                task.setFailureCallback {
                    ToastHelper.show(fragment, "查询会员信息失败，请稍后再试")
                }
            }
        }
    }
}
