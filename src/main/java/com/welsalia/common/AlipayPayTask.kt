/*
 * Runs an Alipay purchase as one suspend flow: it creates an order through AhzyApi, pulls
 * out_trade_no from the order body, runs the Alipay payment on the IO dispatcher, then asks the
 * server whether that transaction went through. Order creation gets one retry after a 401 re-login
 * or a 424 token refresh. The caller learns the outcome only through callback. Any exception is
 * logged, reported and turned into a failed callback with code 10000.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import java.util.regex.Pattern

class AlipayPayTask(
    private val user: User,
    private val price: Double,
    private val goodId: Long,
    private val app: Application,
    private val callback: (isSuccess: Boolean, code: Int?, msg: String?) -> Unit,
    private val reducedSwitch: Boolean?,
    private val activity: Activity
){

    suspend fun run() {
        try {
            val ahzyApi = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
            val alipayOrderResp = createOrder(ahzyApi)

            // The regex pulls the trade number from the body; if there is no match, the thrown
            // exception lands in the catch below as code 10000.
            val outTradeNo = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22")
                .matcher(alipayOrderResp.body).run {
                    if (find()) return@run group(1)
                    else throw Exception("out_trade_no not find")
                }
            // alipayResult.first marks payment success, and second carries the error code and
            // message handed to callback on failure.
            val alipayResult = withContext(Dispatchers.IO) {
                activity.alipayPay(alipayOrderResp)
            }
            if (alipayResult.first) {
                delay(500)
            } else {
                AhzyCommonManager.reportErrorEvent("alipay", Throwable(alipayResult.second?.second))
                callback.invoke(false, alipayResult.second?.first, alipayResult.second?.second)
                return
            }
            //再次查询

            ahzyApi.queryAlipayTransaction(user.packetId.toString(), outTradeNo!!).run {
                if (this@run) {
                    // Price is converted to an integer amount by multiplying by 100 and
                    // truncating, e.g. 12.5 becomes 1250.
                    AhzyCommonManager.uploadPayAmount((price * 100).toInt())
                    AhzyCommonManager.reportPay(outTradeNo, goodId.toString(), "支付宝")
                    AhzyCommonManager.fetchUserInfo(app)
                    callback.invoke(true, null, null)
                    return
                } else {
                    callback.invoke(false, 10000, null)
                }
            }
        } catch (e: Exception) {
            AppLogger.d(e, "alipay error")
            AhzyCommonManager.reportErrorEvent("alipay", e)

            // A RetrofitException supplies the server's message from commonResponse instead of the
            // exception text.
            if (e is RetrofitException) {
                callback.invoke(false, 10000, e.commonResponse?.msg)
            } else {
                callback.invoke(false, 10000, e.message)
            }
        }
    }

    /**
     * 创建订单，若因 token 过期失败，尝试重新获取 token 后再请求一次。
     */
    private suspend fun createOrder(api: AhzyApi): AlipayOrderResp {
        return runCatching {
            api.createAlipayOrder(buildReq())
        }.getOrElse { e ->
            retryOrder(api, e)
        }
    }

    /**
     * Only an HttpException with code 401 or 424 leads to a second order attempt; anything else
     * rethrows the original error.
     */
    private suspend fun retryOrder(api: AhzyApi, e: Throwable): AlipayOrderResp {
        when ((e as? HttpException)?.code()) {
            // A 401 clears login info first; WeChat, QQ and unknown logins open the login page and
            // fail, while device-number login is tried again.
            401 -> {
                val context = KoinJavaComponent.get<Application>(Application::class.java, null, null)
                AhzyCommonManager.clearLoginInfo(context)
                val type = AhzyCommonManager.getLastLoginType()
                when (type) {
                    LoginType.WECHAT, LoginType.QQ, LoginType.UNKNOWN -> {
                        WeChatLoginActivity.Launcher.startLoginPage(context)
                        throw e
                    }
                    LoginType.DEVICE_NUM -> {
                        if (!AhzyCommonManager.config.loginByDeviceIDEnable) throw e
                        // result stays false unless deviceNumLogin invokes the lambda before
                        // returning, in which case the original error is rethrown.
                        var result = false
                        AhzyCommonManager.deviceNumLogin { ok, _, _ ->
                            result = ok
                        }
                        if (!result) {
                            throw e
                        }
                    }
                    LoginType.PHONE -> {
                        // Phone logins fall back to device-number login only when that option is
                        // enabled; otherwise the login page opens.
                        if (!AhzyCommonManager.config.loginByDeviceIDEnable) {
                            WeChatLoginActivity.Launcher.startLoginPage(context)
                            throw e
                        }
                        var result = false
                        AhzyCommonManager.deviceNumLogin { ok, _, _ ->
                            result = ok
                        }
                        if (!result) throw e
                    }
                }
            }
            424 -> {
                val context = KoinJavaComponent.get<Application>(Application::class.java, null, null)
                // A 424 refreshes the token; a missing stored token or a null refresh result
                // rethrows the original error.
                val userStore = UserStore.getAuthTokenInfo(context) ?: throw e
                AhzyCommonManager.refreshToken(context, userStore.refresh_token) ?: throw e
            }
            else -> throw e
        }
        // The retry happens only once, and if it fails the exception propagates to the catch in
        // run.
        return api.createAlipayOrder(buildReq())
    }

    private fun buildReq() = PayOrderReq(
        channel = AhzyCommonManager.getChannel(app),
        packetId = user.packetId,
        paymentSchemeId = goodId,
        amount = price,
        reducedSwitch = reducedSwitch
    )
}
