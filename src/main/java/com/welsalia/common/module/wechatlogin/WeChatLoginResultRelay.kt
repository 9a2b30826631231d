/*
 * Hides loading on the view model, then relays success, user, code and msg to onLoginResult if one
 * is set.
 */
package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.User

class WeChatLoginResultRelay(private val model: WeChatLoginViewModel) : (Boolean, User?, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, user: User?, code: Int?, msg: String?) {
        model.hideLoading()
        model.onLoginResult?.invoke(success, user, code, msg)
    }
}
