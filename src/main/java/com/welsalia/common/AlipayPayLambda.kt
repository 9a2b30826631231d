/*
 * Runs one Alipay purchase for a good as a suspend block. It asks the backend for a signed order,
 * pulls the trade number out of the order body, and runs the Alipay SDK task on the IO dispatcher.
 * After a short pause it asks the backend whether that trade was paid, and reports the result
 * through the callback. If the first order request fails, the error goes to payWithRetry: on HTTP
 * 401 or 424 it may log in again or refresh the token and send one more order request, and
 * otherwise it rethrows. Any Exception is logged, reported and turned into a failed callback with
 * code 10000.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application

import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi

import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import logging.AppLogger

import retrofit2.HttpException

/**
 * Implements suspend (CoroutineScope) -> Unit, so an instance can be passed wherever a suspend
 * block over a scope is expected. The callback receives (isSuccess, code, msg), and backend or
 * query failures use code 10000.
 */
class AlipayPayLambda(
    private val app: Application,
    private val goodInfo: GoodInfo,
    private val callback: (isSuccess: Boolean, code: Int?, msg: String?) -> Unit,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // AhzyApi is resolved from Koin on every invocation, not stored in a field.
            val api = org.koin.java.KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
            // Any Throwable from the first order request goes to payWithRetry, which either
            // returns a retried order or rethrows into the outer catch.
            val resp = try {
                api.payAndSignAlipay(
                    PayOrderReq(
                        getChannel(),
                        null,
                        goodInfo.id,
                        null,
                        goodInfo.realPrice,
                        null,
                        "YOUR_TAG_CODE",
                        goodInfo.discountPrice
                    )
                )
            } catch (e: Throwable) {
                payWithRetry(api, e)
            }

            // 获取out_trade_no用于主动查询
            val matcher = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22").matcher(resp.body)
            // The pattern is lazy, so group 1 is the shortest text between the percent-encoded
            // out_trade_no key and the next encoded delimiter. If nothing matches, the thrown
            // Exception ends in callback(false, 10000, "out_trade_no not find").
            if (!matcher.find()) {
                throw Exception("out_trade_no not find")
            } else {
                // Once find() has succeeded, group 1 took part in the match, so the later
                // outTradeNo!! cannot fail.
                val outTradeNo = matcher.group(1)

                // 拉起支付宝app去支付,这里需要在异步线程处理
                val result = withContext(Dispatchers.IO, AlipaySdkPayTaskAlt(activity, resp))
                // On SDK failure, the inner pair supplies the code and message for the callback,
                // and the message is also wrapped in a Throwable for the error report.
                if (!result.first) {
                    AhzyCommonManager.reportErrorEvent("alipay", Throwable(result.second?.second))
                    callback.invoke(false, result.second?.first, result.second?.second)
                } else {
                    // 调起支付成功后稍等再主动查询
                    delay(500)

                    // 主动查询
                    val response = api.queryAlipayTransaction(AhzyCommonManager.getCurrentUser(app)!!.packetId.toString(), outTradeNo!!)
                    // 支付成功的上报，提交支付金额，和支付关联信息
                    if (response) {
                        // Uploads the amount in hundredths, truncated by toInt(); a discountPrice
                        // of 9.9 gives 990, and a null price gives 0.
                        AhzyCommonManager.uploadPayAmount(((goodInfo.discountPrice ?: 0.0) * 100).toInt())
                        AhzyCommonManager.reportPay(outTradeNo, goodInfo.id.toString(), "支付宝")
                        // 支付成功直接更新用户信息
                        AhzyCommonManager.fetchUserInfo(app)
                        callback.invoke(true, null, null)
                    } else {
                        // A paid=false query result uses the same code 10000 as backend errors but
                        // gives no message.
                        callback.invoke(false, 10000, null)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.d(e, "apply alipay sign error")
            AhzyCommonManager.reportErrorEvent("alipay_sign", e)
            when (e) {
                is RetrofitException -> {
                    // For RetrofitException the message comes from the parsed server response,
                    // which may be null; other exceptions pass their own message.
                    callback.invoke(false, 10000, e.commonResponse?.msg)
                }

                else -> {
                    callback.invoke(false, 10000, e.message)
                }
            }
            return
        }
    }

    /**
     * Gets a second chance at the order request, only for HTTP 401 and 424. Any failure of the
     * retried call propagates to the catch in invoke.
     */
    private suspend fun payWithRetry(api: AhzyApi, e: Throwable): AlipayOrderResp {
        if (e is HttpException && e.code() == 401) {
            // token失效,清除登录信息后按上次的登录方式处理
            val app = org.koin.java.KoinJavaComponent.get<Application>(Application::class.java)
            AhzyCommonManager.clearLoginInfo(app)

            // UNKNOWN, WECHAT and QQ behave the same: open the login page and rethrow, so the
            // current purchase still fails.
            when (AhzyCommonManager.getLastLoginType()) {
                LoginType.UNKNOWN -> {
                    // 启动登录界面
                    WeChatLoginActivity.Launcher.startLoginPage(app)
                    throw e
                }

                LoginType.WECHAT, LoginType.QQ -> {
                    // 启动登录界面
                    WeChatLoginActivity.Launcher.startLoginPage(app)
                    throw e
                }

                LoginType.PHONE -> {
                    // Unlike DEVICE_NUM, a PHONE login with device-ID login disabled rethrows
                    // without opening the login page.
                    if (AhzyCommonManager.config.loginByDeviceIDEnable) {
                        // 通过设备号进行登录
                        val loginSuccess = AtomicReference<Boolean?>(false)
                        AhzyCommonManager.deviceNumLogin(DeviceNumLoginResultCallback(loginSuccess))
                        if (loginSuccess.get() == true) {
                            return api.payAndSignAlipay(
                                PayOrderReq(
                                    getChannel(),
                                    null,
                                    goodInfo.id,
                                    null,
                                    goodInfo.realPrice,
                                    null,
                                    "YOUR_TAG_CODE",
                                    goodInfo.discountPrice
                                )
                            )
                        } else {
                            throw e
                        }
                    } else {
                        throw e
                    }
                }

                LoginType.DEVICE_NUM -> {
                    // Same device-number retry as PHONE, but when device-ID login is off the login
                    // page is opened before rethrowing.
                    if (AhzyCommonManager.config.loginByDeviceIDEnable) {
                        // 通过设备号进行登录
                        val loginSuccess = AtomicReference<Boolean?>(false)
                        AhzyCommonManager.deviceNumLogin(DeviceNumLoginResultCallback(loginSuccess))
                        if (loginSuccess.get() == true) {
                            return api.payAndSignAlipay(
                                PayOrderReq(
                                    getChannel(),
                                    null,
                                    goodInfo.id,
                                    null,
                                    goodInfo.realPrice,
                                    null,
                                    "YOUR_TAG_CODE",
                                    goodInfo.discountPrice
                                )
                            )
                        } else {
                            throw e
                        }
                    } else {
                        // 不允许使用设备号进行登录,那么启动登录界面
                        WeChatLoginActivity.Launcher.startLoginPage(app)
                        throw e
                    }
                }
            }
        } else if (e is HttpException && e.code() == 424) {
            // 刷新token后重试
            val app = org.koin.java.KoinJavaComponent.get<Application>(Application::class.java)
            // Without stored token info there is nothing to refresh, so the original 424 error is
            // rethrown.
            val tokenInfo = UserStore.getAuthTokenInfo(app)
            if (tokenInfo == null) {
                throw e
            } else {
                // A null refresh result rethrows the original error; any non-null result is taken
                // as success and the order is requested again once.
                AhzyCommonManager.refreshToken(app, tokenInfo.refresh_token) ?: throw e
                return api.payAndSignAlipay(
                    PayOrderReq(
                        getChannel(),
                        null,
                        goodInfo.id,
                        null,
                        goodInfo.realPrice,
                        null,
                        "YOUR_TAG_CODE",
                        goodInfo.discountPrice
                    )
                )
            }
        } else {
            // Every other error, HTTP or not, is rethrown unchanged.
            throw e
        }
    }

    // 取渠道,同时调用一次参数提供者的init
    private fun getChannel(): String {
        // The channel is read before init() runs. The cast needs app to implement
        // IAhzyParamsProvider; otherwise the ClassCastException ends in the error callback.
        val channel = AhzyCommonManager.getChannel(app)
        (app as IAhzyParamsProvider).init()
        return channel
    }

}
