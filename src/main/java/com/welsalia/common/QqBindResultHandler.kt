/*
 * Binds a QQ account to the current user on the server after a QQ login and reports the outcome
 * through a four-argument callback. On a successful login with data, it launches a main-scope
 * coroutine and sends a bind request. An HTTP 401 is handled by clearing login info and possibly
 * logging in again by device number, and a 424 by refreshing the token. In both cases the bind is
 * retried once. Status 0 updates and saves the current user, while other statuses and exceptions
 * become failure callbacks. A failed QQ login is reported and passed straight through.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.common.data.bean.BindAccountReq
import com.welsalia.common.data.bean.BindAccountResp
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.DesUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

/**
 * Is itself the QQ login result function, so it can be passed wherever a (Boolean,
 * QqLoginInfoBean?, Int?, Throwable?) -> Unit is expected; callback receives success, user, error
 * code and message.
 */
class QqBindResultHandler(
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
    private val activity: AhzyLoginActivity<*>,
    private val api: AhzyApi
) : (Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit {

    override fun invoke(
        state: Boolean,
        bean: QqLoginInfoBean?,
        code: Int?,
        throwable: Throwable?
    ) {
        if (state && bean != null) {
            // Each invocation creates a new MainScope, so the work runs on the main dispatcher and
            // nothing here cancels it.
            MainScope().launch {
                try {
                    var resp: BindAccountResp
                    // A local suspend function lets the identical request be rebuilt and resent
                    // after recovery; a null openid throws, and the outer catch turns that into
                    // code 10000.
                    suspend fun bind(): BindAccountResp {
                        val req = BindAccountReq(
                            loginId = bean.openid!!,
                            type = "QQ",
                            nickName = bean.nickname ?: "",
                            avatarUrl = bean.figureurl_qq ?: "",
                            packetSha = run {
                                (KoinJavaComponent.get<Application>(Application::class.java, null, null) as IAhzyParamsProvider).getPacketSha()
                                DesUtils.desEncrypt("7UV25XVoUXgTU26R38R4PVRZ435Wb2")
                            },
                            accessToken = bean.access_token,
                            qqId = bean.appId,
                        )
                        return api.bindOtherAccount(req)
                    }

                    // Only one retry happens; an exception thrown by the retried bind escapes
                    // getOrElse and reaches the outer catch.
                    runCatching {
                        bind()
                    }.getOrElse { throwable ->
                        if (throwable is HttpException && throwable.code() == 401) {

                            val application = KoinJavaComponent.get<Application>(Application::class.java, null, null)
                            AhzyCommonManager.clearLoginInfo(application)

                            // The last login type picks the recovery: WeChat, QQ and unknown open
                            // the login page and fail, while device-number and phone try
                            // device-number login when the config enables it.
                            when (AhzyCommonManager.getLastLoginType()) {
                                LoginType.WECHAT, LoginType.QQ, LoginType.UNKNOWN -> {
                                    WeChatLoginActivity.Launcher.startLoginPage(application)
                                    throw throwable
                                }

                                LoginType.DEVICE_NUM -> {
                                    if (AhzyCommonManager.config.loginByDeviceIDEnable) {
                                        var success = false
                                        AhzyCommonManager.deviceNumLogin { ok, _, _ ->
                                            success = ok
                                        }
                                        // 确保登录真的成功重试了
                                        if (success) {
                                            // Retries the bind once, but only when the
                                            // device-number login callback has set success to true
                                            // by this check.
                                            return@getOrElse bind()
                                        } else {
                                            throw throwable
                                        }
                                    } else {
                                        throw throwable
                                    }
                                }

                                LoginType.PHONE -> {
                                    if (AhzyCommonManager.config.loginByDeviceIDEnable) {
                                        var success = false
                                        AhzyCommonManager.deviceNumLogin { ok, _, _ ->
                                            success = ok
                                        }
                                        // 确保登录真的成功重试了
                                        if (success) {
                                            return@getOrElse bind()
                                        } else {
                                            throw throwable
                                        }
                                    } else {
                                        // Phone users without device-ID login are sent to the
                                        // login page, the same as the WeChat branch.
                                        WeChatLoginActivity.Launcher.startLoginPage(application)
                                        throw throwable
                                    }
                                }
                            }
                        } else if (throwable is HttpException && throwable.code() == 424) {
                            val application = KoinJavaComponent.get<Application>(Application::class.java, null, null)
                            // Without stored token info there is nothing to refresh, so the
                            // original 424 error is rethrown.
                            val tokenInfo = UserStore.getAuthTokenInfo(application) ?: throw throwable

                            // A null result from refreshToken counts as failure and rethrows the
                            // 424; any non-null result leads to one retried bind.
                            AhzyCommonManager.refreshToken(
                                application,
                                tokenInfo.refresh_token
                            )?.let { bind() } ?: throw throwable
                        } else {
                            throw throwable
                        }
                    }.let {

                        resp = it
                    }
                    // Status 0 means the bind succeeded; any other status is reported with code
                    // 10005.
                    if (resp.status == 0) {
                        // Requires a current user; if there is none, the resulting exception goes
                        // to the catch below as code 10000.
                        val user = AhzyCommonManager.getCurrentUser(activity)!!.also {
                            it.nickName = bean.nickname ?: ""
                            it.avatarUrl = bean.figureurl_qq ?: ""
                            // postValue queues the value for delivery on the main thread.
                            it.loginType.postValue("QQ")
                        }
                        UserStore.saveUser(activity, user, null)
                        callback(true, user, null, null)
                    } else {
                        callback(false, null, 10005, "该QQ账号已被使用")
                    }
                } catch (e: Exception) {
                    AppLogger.d(e, "login fail")
                    AhzyCommonManager.reportErrorEvent("qq_login", e)
                    // Every exception from building, sending, retrying or saving ends here with
                    // code 10000 and the exception's message.
                    callback(false, null, 10000, e.message)
                }
            }
        } else {
            // The throwable can be null here, for example when state is true but bean is null;
            // code is passed through unchanged.
            AhzyCommonManager.reportErrorEvent("qq_login", throwable)
            callback(false, null, code, throwable?.message)
        }
    }
}
