/*
 * Sets the view model's agreed flag to true, then calls startLogin with the stored channel flag.
 */
package com.welsalia.common.module.wechatlogin

class StartLoginLambda(
    private val activity: AhzyLoginActivity<*>,
    private val isWeChat: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.agreed.value = true
        activity.viewModel.startLogin(isWeChat)
    }
}
