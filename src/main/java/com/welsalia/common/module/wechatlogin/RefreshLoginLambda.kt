package com.welsalia.common.module.wechatlogin

class RefreshLoginLambda(private val model: WeChatLoginViewModel) : () -> Unit {
    override fun invoke() {
        model.hideLoading()
    }
}
