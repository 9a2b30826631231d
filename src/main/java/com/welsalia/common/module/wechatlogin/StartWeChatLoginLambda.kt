package com.welsalia.common.module.wechatlogin

class StartWeChatLoginLambda(
    private val activity: AhzyLoginActivity<*>,
    private val isWeChat: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.agreed.value = true
        activity.viewModel.startWeChatLogin(isWeChat)
    }
}
