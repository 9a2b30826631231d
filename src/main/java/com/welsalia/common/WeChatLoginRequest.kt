/*
 * Receives the WeChat authorization result. When it succeeded with token and user info, it
 * launches a server login on the main dispatcher, and that login reports to the callback.
 * Otherwise it reports the error and calls the callback with failure, the code and the throwable's
 * message.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 微信插件授权结果：成功则用微信令牌登录服务端（WxLoginLambda），否则直接回调失败
 */
class WeChatLoginRequest(
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
    private val app: Application
) : (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit {
    override fun invoke(success: Boolean, pair: Pair<WxTokenBean, WxUserInfoBean>?, code: Int?, throwable: Throwable?) {
        // A success flag without token data also takes the failure branch.
        if (success && pair != null) {
            MainScope().launch { WxLoginLambda(pair.first, app, pair.second, callback)() }
        } else {
            AhzyCommonManager.reportErrorEvent("wechat_login", throwable)
            callback(false, null, code, throwable?.message)
        }
    }
}
