/*
 * Receives WeChat SDK responses and routes them to the app through this singleton's callback
 * fields. A successful type 1 response hands its code to WxAccessTokenRequester in a coroutine,
 * while a failed one goes straight to loginErrorCallback. Type 5 responses go only to
 * authResultCallback. Every callback is invoked with ?., so callers must set them before starting
 * a request, or the result is silently dropped. WxUserInfoFetcher later completes a login through
 * loginSuccessCallback or loginErrorCallback.
 */
package com.welsalia.wechatloginpay

import com.welsalia.wechatloginpay.bean.WxTokenBean
import com.welsalia.wechatloginpay.bean.WxUserInfoBean
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.AppLogger

object WxLoginHandler : IWXAPIEventHandler {
    /**
     * Invoked by WxUserInfoFetcher on the main dispatcher with the token bean paired with the user
     * bean, plus the access token string, which is empty when the token bean has none.
     */
    var loginSuccessCallback: ((Pair<WxTokenBean, WxUserInfoBean>, String) -> Unit)? = null
    /**
     * Receives a code and the error: 10003 for a user cancel or the raw WeChat errCode from
     * onResp, and 10000 from WxUserInfoFetcher.
     */
    var loginErrorCallback: ((Int, Throwable) -> Unit)? = null

    /**
     * Invoked only for type 5 responses: (true, null, null) on ERR_OK, otherwise false with the
     * mapped code and a Throwable carrying the raw errCode.
     */
    var authResultCallback: ((Boolean, Int?, Throwable?) -> Unit)? = null

    var wxApi: IWXAPI? = null
    /**
     * lateinit, so reading appId or appSecret before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appId: String
    lateinit var appSecret: String

    override fun onResp(resp: BaseResp) {
        AppLogger.instance.log("wechat resp errorCode:${resp.errCode} type:${resp.type}")
        when (resp.type) {
            1 //登录回调
            -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    val code = (resp as SendAuth.Resp).code
                    AppLogger.instance.log("微信登录成功 code:${code}")
                    // A fresh MainScope is created for each response so the suspend token fetch
                    // can start from this non-suspending SDK callback.
                    MainScope().launch {
                        WxAccessTokenRequester.fetchAccessToken(code)
                    }
                } else {
                    AppLogger.instance.log("微信登录失败:${resp}")
                    // 用户取消时上报 10003，其余直接上报微信错误码
                    loginErrorCallback?.invoke(
                        resp.errCode.run {
                            if (this == BaseResp.ErrCode.ERR_USER_CANCEL)
                                10003
                            else
                                this
                        }, Throwable("code:${resp.errCode}")
                    )
                }
            }

            5 //支付回调
            -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    authResultCallback?.invoke(true, null, null)
                } else {
                    authResultCallback?.invoke(
                        false,
                        resp.errCode.run {
                            // Same mapping as the login branch: ERR_USER_CANCEL becomes 10003, and
                            // any other code, e.g. ERR_AUTH_DENIED, passes through unchanged.
                            if (this == BaseResp.ErrCode.ERR_USER_CANCEL)
                                10003
                            else
                                this
                        },
                        Throwable("code:${resp.errCode}")
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Requests coming from WeChat are only logged and never acted on.
     */
    override fun onReq(req: BaseReq) {
        AppLogger.instance.log("req:$req")
    }
}
