/*
 * Turns the outcome of a WeChat authorization (success flag, token and user-info pair, error code,
 * throwable) into an account-binding request and relays the result to a WeChatBindResultRelay.
 * With success and both beans present, a main-scope coroutine calls bindOtherAccount. An HTTP 401
 * clears login info and, by last login type, either opens the login page or re-logs in by device
 * number and retries once; a 424 refreshes the stored token and retries once. Status 0 updates and
 * saves the current user before reporting success. Every path ends by invoking the callback.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.common.data.bean.BindAccountReq
import com.welsalia.common.data.bean.BindAccountResp
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.module.wechatlogin.WeChatBindResultRelay
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.DesUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

/**
 * Implements a four-argument function type, so an instance can be passed wherever a callback of
 * that shape is expected.
 */
class WeChatTokenResultHandler(
    private val callback: WeChatBindResultRelay,
    private val app: Application,
    private val ahzyApi: AhzyApi,
) : (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit {
    override fun invoke(
        success: Boolean,
        pair: Pair<WxTokenBean, WxUserInfoBean>?,
        errorCode: Int?,
        error: Throwable?,
    ) {
        // A null pair leaves both beans null, which sends control to the failure branch at the
        // end.
        val wxTokenBean = pair?.first
        val wxUserInfoBean = pair?.second
        //调用接口
        if (success && wxTokenBean != null && wxUserInfoBean != null) {
            // A new MainScope is created on each call and is not cancelled here.
            MainScope().launch {
                // A local helper, so the same request can be resent after a re-login or token
                // refresh; each call builds a fresh BindAccountReq, using empty strings when
                // nickname or avatar is null.
                suspend fun bind(): BindAccountResp {
                    (KoinJavaComponent.get<Application>(Application::class.java) as IAhzyParamsProvider).getPacketSha()
                    return ahzyApi.bindOtherAccount(
                        BindAccountReq(
                            wxTokenBean.openid, "WECHAT"
                            , wxUserInfoBean.nickname ?: ""
                            , wxUserInfoBean.headimgurl ?: "",
                            DesUtils.desEncrypt("7UV25XVoUXgTU26R38R4PVRZ435Wb2"),
                            wxTokenBean.access_token,
                        )
                    )
                }

                try {

                    // Only the first attempt is wrapped, so its HTTP code can pick a recovery;
                    // failures of the retries below go straight to the outer catch.
                    val bindResult = runCatching {
                        bind()
                    }
                    val throwable = bindResult.exceptionOrNull()

                    // value becomes the response of the first bind or of the single retried bind;
                    // every branch that cannot recover rethrows the original exception.
                    val value = if (throwable == null) {
                        bindResult.getOrThrow()
                    } else if (throwable is HttpException && throwable.code() == 401) {
                        // 未授权，清除登录信息后按上次的登录方式重新登录
                        val application = KoinJavaComponent.get<Application>(Application::class.java)
                        AhzyCommonManager.clearLoginInfo(application)

                        // Example: a last login by QQ opens the login page and rethrows; a last
                        // login by DEVICE_NUM with device-ID login enabled retries the bind once a
                        // success is reported.
                        when (AhzyCommonManager.getLastLoginType()) {
                            LoginType.QQ, LoginType.WECHAT, LoginType.UNKNOWN -> {
                                WeChatLoginActivity.Launcher.startLoginPage(application)
                                throw throwable
                            }

                            LoginType.DEVICE_NUM -> {
                                if (!AhzyCommonManager.config.loginByDeviceIDEnable) {
                                    throw throwable
                                }
                                var loggedIn = false
                                // loggedIn is read as soon as deviceNumLogin returns, so only a
                                // success reported by then leads to the retry.
                                AhzyCommonManager.deviceNumLogin { ok, _, _ -> loggedIn = ok }
                                if (!loggedIn) {
                                    throw throwable
                                }
                                bind()
                            }

                            // Differs from DEVICE_NUM only in also opening the login page when
                            // device-ID login is disabled.
                            LoginType.PHONE -> {
                                if (!AhzyCommonManager.config.loginByDeviceIDEnable) {
                                    WeChatLoginActivity.Launcher.startLoginPage(application)
                                    throw throwable
                                }
                                var loggedIn = false
                                AhzyCommonManager.deviceNumLogin { ok, _, _ -> loggedIn = ok }
                                if (!loggedIn) {
                                    throw throwable
                                }
                                bind()
                            }
                        }

                    } else if (throwable is HttpException && throwable.code() == 424) {
                        // 刷新 token 后重试
                        val application = KoinJavaComponent.get<Application>(Application::class.java)
                        // Without a stored token, or when refreshToken returns null, the original
                        // 424 exception is rethrown.
                        val token = UserStore.getAuthTokenInfo(application)

                        token ?: throw throwable

                        AhzyCommonManager.refreshToken(application, token.refresh_token) ?: throw throwable
                        bind()

                    } else {
                        throw throwable
                    }

                    // Status 0 means the bind was accepted; any other status is reported as code
                    // 10005 with a message saying this WeChat account is already in use.
                    if (value.status == 0) {
                        // The !! requires a logged-in user; a null here throws and is reported by
                        // the catch as code 10000.
                        val currentUser = AhzyCommonManager.getCurrentUser(app)!!
                        currentUser.nickName = wxUserInfoBean.nickname ?: ""
                        currentUser.avatarUrl = wxUserInfoBean.headimgurl ?: ""
                        currentUser.loginType.postValue("WECHAT")
                        UserStore.saveUser(app, currentUser)
                        callback.invoke(true, currentUser, null, null)
                    } else {
                        callback.invoke(false, null, 10005, "该微信账号已被使用")
                    }
                } catch (e: Exception) {
                    // Logs and reports the failure, then passes its message on with the fixed code
                    // 10000.
                    AppLogger.d(e, "login fail")
                    AhzyCommonManager.reportErrorEvent("wechat_login", e)
                    callback.invoke(false, null, 10000, e.message)
                }
            }
        } else {
            // Authorization failed or returned incomplete data; the incoming errorCode and error
            // message pass through unchanged, and either may be null.
            AhzyCommonManager.reportErrorEvent("wechat_login", error)
            callback.invoke(false, null, errorCode, error?.message)
        }
    }

}
