/*
 * Logs in with WeChat by building a login request from the WeChat token, the user info and
 * device/app data, and sending it under a fixed Basic Authorization header. On success it saves
 * the user and token, switches the shared header to that token, and calls the callback with true
 * and the user. On any exception it calls the callback with false, code 10000 and the exception
 * message. The finally block restores the saved token while the header is still Basic, so a failed
 * attempt does not leave later requests on the Basic credential.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.DesUtils
import com.welsalia.common.util.HashUtil
import logging.AppLogger
import app.network.HttpHeaders
import org.koin.java.KoinJavaComponent.inject

class WxLoginLambda(
    private val wxTokenBean: WxTokenBean,
    private val app: Application,
    private val wxUserInfoBean: WxUserInfoBean,
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
) {

    suspend operator fun invoke() {
        try {
            // http basic认证
            HttpHeaders.headers["Authorization"] = "Basic YXBwOmFwcA=="

            val req = LoginReq(
                wxTokenBean.access_token,
                AhzyCommonManager.getChannel(app),
                HashUtil.hash(DeviceUtil.getDeviceId(app)),
                wxTokenBean.openid,
                DesUtils.desEncrypt((app as IAhzyParamsProvider).getPacketSha()),
                "WECHAT",
                wxTokenBean.unionid,
                (app as IAhzyParamsProvider).getVersionCode(),
                wxUserInfoBean.nickname ?: "",
                wxUserInfoBean.headimgurl ?: "",
            )
            // A null loginId throws here, and that exception is caught and reported as a failed
            // login.
            val response = inject<AhzyApi>(AhzyApi::class.java).value.login(req, req.loginId!!)
            if (response == null) throw Exception("no user manage proxy")
            val user = response.user_info!!

            // 保存用户与认证信息
            val authInfo = AuthTokenInfo.copyFromLoginResp(response!!)
            user.loginType.postValue("WECHAT")
            UserStore.saveUser(app, user, authInfo)

            HttpHeaders.headers["Authorization"] = authInfo.finalToken()
            if (UserStore.needUploadRegister(app)) {
                    AhzyCommonManager.uploadRegister("WECHAT")
            }
            AhzyCommonManager.saveLastLoginType(LoginType.WECHAT)
            callback(true, user, null, null)
        } catch (e: Exception) {
            AppLogger.log(e, "login fail")
            AhzyCommonManager.reportErrorEvent("wechat_login", e)
            callback(false, null, 10000, e.message)
        } finally {
            // 仍为basic认证时恢复已保存的token
            if (HttpHeaders.headers["Authorization"] == "Basic YXBwOmFwcA==") {
                val auth = UserStore.getAuthTokenInfo(app)
                // With no stored token info, the header value becomes null.
                HttpHeaders.headers["Authorization"] = auth?.finalToken()
            }
        }
    }
}
