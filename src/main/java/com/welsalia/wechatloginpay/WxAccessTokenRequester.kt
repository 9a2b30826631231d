/*
 * Trades a WeChat OAuth authorization code for an access token. It sends a GET to the token
 * endpoint with the app id, secret and code, and Moshi parses the body into WxTokenBean for
 * WxUserInfoFetcher.fetch. Any failure before that, including a null body or a null parse result,
 * is logged and sent to WxLoginHandler.loginErrorCallback with code 10000.
 */
package com.welsalia.wechatloginpay

import com.squareup.moshi.Moshi
import com.welsalia.wechatloginpay.bean.WxTokenBean
import http.SimpleHttpService
import logging.AppLogger
import org.koin.java.KoinJavaComponent.inject

/**
 * 用微信授权码换取 access_token，再取用户信息（WxUserInfoFetcher）
 */
object WxAccessTokenRequester {
    suspend fun fetchAccessToken(code: String) {
        runCatching {
            val response = inject<SimpleHttpService>(SimpleHttpService::class.java).value.get(
                "https://api.weixin.qq.com/sns/oauth2/access_token?",
                mapOf(
                    "appid" to WxLoginHandler.appId,
                    "secret" to WxLoginHandler.appSecret,
                    "code" to code,
                    "grant_type" to "authorization_code"
                ),
                emptyMap()
            )
            response.body()?.string()?.let {
                inject<Moshi>(Moshi::class.java).value.adapter(WxTokenBean::class.java).fromJson(it)!!
            } ?: throw Throwable("httpCode: ${response.code()}, response body is null")
        }.onFailure {
            AppLogger.instance.log("get access token failed:$it")
            WxLoginHandler.loginErrorCallback?.invoke(10000, it)
        }.onSuccess {
            // fetch runs outside runCatching, so its errors are not reported here.
            WxUserInfoFetcher.fetch(it)
        }
    }
}
