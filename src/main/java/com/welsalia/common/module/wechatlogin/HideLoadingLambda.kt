/*
 * Function object that calls hideLoading on the given view model when invoked.
 */
package com.welsalia.common.module.wechatlogin

class HideLoadingLambda(private val model: WeChatLoginViewModel) : () -> Unit {
    override fun invoke() {
        model.hideLoading()
    }
}
