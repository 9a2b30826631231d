/*
 * Routes HTTP failures of list-loading tasks by status code. A 401 clears the stored login data
 * and sets loginRequired to true so the UI can observe it. A 424 refreshes the token with the
 * stored refresh token and then runs the same task again. Other codes are posted to EventBus only
 * when the channel is "test". A LoginSuccessEvent lowers the flag again and reloads the list
 * through refresh().
 */
package com.welsalia.common.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.AhzyCommonManager
import event.ResponseExceptionEvent
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException
import com.welsalia.common.UserStore

/**
 * @Description: 登录处理
 */
abstract class AhzyListViewModel<T : Any?>(app: Application) : BaseListViewModel<T>(app) {

    internal val application = app

    /**
     * 如果返回401需要登录，监听到这个状态后应该跳入登录页
     */
    val loginRequired = MutableLiveData<Boolean>(false)

    fun requiresLogin() = true

    /**
     * Final, so subclasses cannot replace this routing. The lambda returns true only for 401, and
     * for 424 once a refresh gives a result.
     */
    final override fun <T> handleFailure(coroutine: CoroutineTask<T>) {
        coroutine.onFailureHandled { _, throwable ->
            if (throwable !is HttpException) return@onFailureHandled false
            when (throwable.code()) {
                401 -> {
                    AhzyCommonManager.clearLoginInfo(application)
                    loginRequired.value = true
                    hideLoading()
                    true
                }

                424 -> {
                    val authTokenInfo = UserStore.getAuthTokenInfo(application)
                    // Without stored token info there is nothing to refresh, so the lambda returns
                    // false.
                    authTokenInfo ?: return@onFailureHandled false
                    val refreshToken = AhzyCommonManager.refreshToken(application, authTokenInfo.refresh_token)
                    refreshToken ?: return@onFailureHandled false
                    coroutine.execute()
                    true
                }

                else -> {
                    // The raw response and the error body are reported only on the "test" channel.
                    // The lambda still returns false.
                    if (AhzyCommonManager.getChannel(application) == "test") {
                        EventBus.getDefault().post(ResponseExceptionEvent("${throwable.response()?.raw()}\n${throwable.response()?.errorBody()?.string()}"))
                    }
                    false
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userLoginEvent(userLoginEvent: LoginSuccessEvent) {
        // The flag is reset only when it is set, so observers of loginRequired get no extra false
        // value from LiveData.
        if (loginRequired.value == true) {
            loginRequired.value = false
        }
        refresh()
    }
}
