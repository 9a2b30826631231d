/*
 * Turns the result of a QQ authorization into an app login. On success it builds a LoginReq from
 * the QQ profile and device data, sends it through the Koin-injected AhzyApi in a coroutine on the
 * main dispatcher, stores the returned user and token, and reports back through the forwarding
 * callback. On failure it reports the error and forwards the given code instead. For the login
 * call the shared HttpHeaders map holds a fixed Basic header. On success that header is replaced
 * by the new token; otherwise the finally block puts the saved token back.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.module.wechatlogin.ForwardQqLoginResultLambda
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.DesUtils
import com.welsalia.common.util.ErrorLogUtil
import com.welsalia.base.util.DeviceUtil
import logging.AppLogger
import app.network.HttpHeaders
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.jvm.functions.Function4

/**
 * Implements the four-argument function type, so an instance can be passed wherever a (success,
 * bean, code, throwable) result lambda is expected.
 */
internal class QqLoginResultHandler(
    private val callback: ForwardQqLoginResultLambda,
    private val app: Application
) : (Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit {
    override fun invoke(success: Boolean, bean: QqLoginInfoBean?, code: Int?, throwable: Throwable?) {
        if (success && bean != null) {
            // A new MainScope is created per call and is not cancelled anywhere in this class, so
            // the login runs to completion even if the caller goes away.
            MainScope().launch {
                try {
                    // 登录请求前临时使用基础认证头
                    HttpHeaders.headers.put("Authorization", "Basic YXBwOmFwcA==")

                    val accessToken = bean.access_token
                    val channel = AhzyCommonManager.getChannel(app)
                    val androidId = DeviceUtil.getDeviceId(app)
                    // The device id is Base64-encoded before it is sent as deviceNum.
                    val deviceId = ErrorLogUtil.base64Encode(androidId)
                    val loginId = bean.openid
                    (app as IAhzyParamsProvider).getPacketSha()
                    // The packetSha field of the request carries this DES-encrypted constant.
                    val des3 = DesUtils.desEncrypt("7UV25XVoUXgTU26R38R4PVRZ435Wb2")
                    val nickname = bean.nickname ?: ""
                    val iconUrl = bean.figureurl_qq ?: ""
                    val loginType = "QQ"
                    val unionID = bean.unionid
                    val appVersion = (app as IAhzyParamsProvider).getVersionCode()
                    val qqAppId = bean.appId
                    val loginReq = LoginReq(
                        accessToken = accessToken,
                        channel = channel,
                        deviceNum = deviceId,
                        loginId = loginId,
                        packetSha = des3,
                        type = loginType,
                        unionId = unionID,
                        versionNum = appVersion,
                        nickName = nickname,
                        avatarUrl = iconUrl,
                        qqId = qqAppId
                    )

                    // If openid is null, the !! throws an exception, which lands in the catch
                    // below and is reported with code 10000.
                    val value = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
                        .login(loginReq, loginReq.loginId!!)

                    if (value != null) {

                        // A response without user_info also throws here and takes the failure
                        // path.
                        val data = value.user_info!!

                        val authToken = AuthTokenInfo.copyFromLoginResp(value)

                        data.loginType.postValue("QQ")

                        UserStore.saveUser(
                            context = app,
                            userBean = data,
                            authTokenInfo = authToken,
                        )

                        // The token is written before finally runs, so the finally check no longer
                        // sees the Basic header and leaves the new token in place.
                        HttpHeaders.headers["Authorization"] = authToken.finalToken()

                        if (UserStore.needUploadRegister(app)) {
                            AhzyCommonManager.uploadRegister("QQ")
                        }

                        AhzyCommonManager.saveLastLoginType(LoginType.QQ)

                        callback.invoke(true, data, null, null)

                    } else {
                        throw Exception("no user manage proxy")
                    }

                } catch (e: Exception) {
                    AppLogger.d(e, "login fail")

                    AhzyCommonManager.reportErrorEvent("qq_login", e)

                    // 10000 marks failures raised inside this handler, as opposed to the code the
                    // QQ layer supplies in the outer else branch.
                    callback.invoke(false, null, 10000, e.message)
                } finally {
                    // 仍为基础认证头时恢复已保存的令牌
                    if (HttpHeaders.headers["Authorization"] == "Basic YXBwOmFwcA==") {

                        HttpHeaders.headers["Authorization"] =
                            UserStore.getAuthTokenInfo(app)?.finalToken()
                    }
                }
                // Makes the coroutine body end with a Unit value.
                Unit
            }

        } else {
            // The QQ step itself failed: throwable may be null, and the code is forwarded
            // unchanged.
            AhzyCommonManager.reportErrorEvent("qq_login", throwable)

            callback.invoke(
                false,
                null,
                code,
                throwable?.message,
            )
        }
    }
}
