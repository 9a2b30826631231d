/*
 * Passes a login result (success, user, code, msg) unchanged to the activity view model's
 * onLoginResult, and drops it when that is null.
 */
package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.User

class ForwardQqBindResultLambda(
    private val activity: AhzyLoginActivity<*>
) : (Boolean, User?, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, user: User?, code: Int?, msg: String?) {
        activity.viewModel.onLoginResult?.invoke(success, user, code, msg)
    }
}
