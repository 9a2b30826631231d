/*
 * Second step of login: given the token bean, it queries the WeChat userinfo endpoint through the
 * Koin-injected SimpleHttpService and parses the body with Moshi. It then reports the outcome on
 * the main dispatcher through WxLoginHandler's callbacks. Failures inside runCatching (network
 * exception, null body, parse error, or a reply without openid) are all reported as code 10000.
 */
package com.welsalia.wechatloginpay

import com.welsalia.wechatloginpay.bean.WxTokenBean
import com.welsalia.wechatloginpay.bean.WxUserInfoBean
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import http.SimpleHttpService
import org.koin.java.KoinJavaComponent.inject

object WxUserInfoFetcher {
    suspend fun fetch(data: WxTokenBean) {
        // A missing access_token or openid is sent as an empty string rather than omitted, so the
        // request still goes out and WeChat's error reply is caught by the openid check below.
        val requestInfo = Pair(
            "https://api.weixin.qq.com/sns/userinfo?",
            mapOf<String, Any>(
                "access_token" to (data.access_token ?: ""),
                "openid" to (data.openid ?: "")
            )
        )
        // Resolved outside runCatching, so a Koin resolution failure here propagates to the caller
        // instead of reaching loginErrorCallback.
        val moshi = inject<Moshi>(Moshi::class.java).value
        val result = kotlin.runCatching {
            val response = inject<SimpleHttpService>(SimpleHttpService::class.java).value.get(
                requestInfo.first,
                requestInfo.second.mapValues { it.value.toString() },
                emptyMap()
            )
            // A null body skips the let and reaches the elvis throw, and a null from fromJson
            // throws through !!.
            response.body()?.string()?.let {
                // 出错时微信返回 errcode/errmsg, 没有 openid
                moshi.adapter(WxUserInfoBean::class.java).fromJson(it)!!.also { bean -> bean.openid ?: throw Throwable("user info error: $it") }
            }
                ?: throw Throwable("httpCode: ${response.code()}, httpMessage: ${response.message()}, response body is null")
        }
            .onFailure { error ->
                AppLogger.instance.log("get user info failed:$error")
                // Switching to Main means the callbacks run on the UI thread whatever dispatcher
                // fetch was called from.
                withContext(Dispatchers.Main) {
                    WxLoginHandler.loginErrorCallback?.invoke(
                        10000, error
                    )
                }
            }
            .onSuccess { bean ->
                AppLogger.instance.log("user info:$bean")
                withContext(Dispatchers.Main) {
                    WxLoginHandler.loginSuccessCallback?.invoke(Pair(data, bean), data.access_token ?: "")
                }
            }
    }
}
