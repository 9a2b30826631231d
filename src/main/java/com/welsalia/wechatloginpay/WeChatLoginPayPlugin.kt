/*
 * Starts a WeChat authorization request and turns the outcome into one callback carrying a success
 * flag, a token and user pair, an error code and an error. Setup and results pass through static
 * fields on WxLoginHandler, which login fills with fresh callbacks before sending the request.
 */
package com.welsalia.wechatloginpay

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

/**
 * 微信登录插件：向微信发起授权，结果经 WxLoginHandler（WXEntryActivity）取回令牌与用户信息
 */
class WeChatLoginPayPlugin(context: Context, appId: String, appSecret: String) : AhzyCommonManager.WeChatLoginPlugin {

    /**
     * These globals are shared, so building a second plugin replaces the app id, secret and API
     * instance used by every later login.
     */
    init {
        WxLoginHandler.appId = appId
        WxLoginHandler.appSecret = appSecret
        WxLoginHandler.wxApi = WXAPIFactory.createWXAPI(context, appId, true).apply { registerApp(appId) }
    }

    override fun login(callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit) {
        val wxApi = WxLoginHandler.wxApi!!
        if (!wxApi.isWXAppInstalled) {
            // Returns before any callback is registered on WxLoginHandler, so only this failure is
            // reported.
            callback(false, null, 10002, Throwable("wechat not installed"))
            return
        }
        WxLoginHandler.loginErrorCallback = { code, throwable -> callback(false, null, code, throwable) }
        // Null string fields of the token become empty strings, while user fields pass through
        // unchanged.
        WxLoginHandler.loginSuccessCallback = { (token, user), _ ->
            callback(
                true,
                Pair(
                    WxTokenBean(
                        token.access_token ?: "", token.errcode, token.errmsg, token.expires_in, token.refresh_token ?: "",
                        token.openid ?: "", token.scope ?: "", token.unionid ?: ""
                    ),
                    WxUserInfoBean(
                        user.city, user.country, user.headimgurl, user.nickname, user.openid, user.privilege,
                        user.province, user.sex, user.unionid
                    )
                ),
                null, null
            )
        }
        if (!wxApi.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })) {
            callback(false, null, 10000, Throwable("wechat sendReq failed"))
        }
    }
}
