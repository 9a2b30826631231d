/*
 * Uses the same status-code routing as the list variant, except for 401. After clearing login
 * data, a 401 tries to recover by itself instead of raising a flag. handleLoginType picks the way
 * back from the last login type: either a device-number login that runs the failed task again, or
 * opening the login page of WeChatLoginActivity. A 424 refreshes the token and runs the task
 * again. Other codes are posted to EventBus only on the "test" channel.
 */
package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import event.ResponseExceptionEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import com.welsalia.common.UserStore

/**
 * @Description: 登录处理
 */
open class AhzyViewModel(app: Application) : BaseViewModel(app) {

    internal val application = app

    /**
     * UNKNOWN uses device-number login when config allows it and otherwise opens the login page.
     * QQ, WECHAT and PHONE always open the login page. The failed task runs again only through the
     * device-number callback.
     */
    private suspend fun <T> handleLoginType(coroutine: CoroutineTask<T>) {
        when (AhzyCommonManager.getLastLoginType()) {
            LoginType.UNKNOWN -> {
                if (AhzyCommonManager.config.loginByDeviceIDEnable) {
                    // 清除登录信息后，需要获取新的token才能进入登录后的逻辑
                    AhzyCommonManager.deviceNumLogin { _, _, _ ->
                        coroutine.execute()
                    }
                } else {
                    WeChatLoginActivity.Launcher.startLoginPage(application)
                }
            }

            LoginType.QQ,
            LoginType.WECHAT,
            LoginType.PHONE -> {
                WeChatLoginActivity.Launcher.startLoginPage(application)
            }

            LoginType.DEVICE_NUM -> {
                // When device-ID login is disabled, a DEVICE_NUM user gets neither a new token nor
                // the login page.
                if (AhzyCommonManager.config.loginByDeviceIDEnable) {
                    // 清除登录信息后，需要获取新的token才能进入登录后的逻辑
                    AhzyCommonManager.deviceNumLogin { _, _, _ ->
                        coroutine.execute()
                    }
                }
            }
        }

    }

    final override fun <T> handleFailure(coroutine: CoroutineTask<T>) {
        coroutine.onFailureHandled { _, throwable ->
            if (throwable !is HttpException) return@onFailureHandled false
            when (throwable.code()) {
                401 -> {
                    AhzyCommonManager.clearLoginInfo(application)
                    // Runs after clearLoginInfo, so a device-number login starts from cleared
                    // credentials. handleLoginType is a suspend function, so this lambda runs
                    // inside a coroutine.
                    handleLoginType(coroutine)
                    hideLoading()
                    true
                }

                424 -> {
                    val authTokenInfo = UserStore.getAuthTokenInfo(application)
                    // Without stored token info there is nothing to refresh, so the failure is
                    // left unhandled.
                    authTokenInfo ?: return@onFailureHandled false
                    val refreshToken = AhzyCommonManager.refreshToken(application, authTokenInfo.refresh_token)
                    refreshToken ?: return@onFailureHandled false
                    // The same task runs again only after refreshToken gives a non-null result.
                    coroutine.execute()
                    true
                }

                else -> {
                    // Reporting is limited to the "test" channel. The lambda returns false either
                    // way.
                    if (AhzyCommonManager.getChannel(application) == "test") {
                        EventBus.getDefault().post(ResponseExceptionEvent("${throwable.response()?.raw()}\n${throwable.response()?.errorBody()?.string()}"))
                    }
                    false
                }
            }
        }
    }

}
