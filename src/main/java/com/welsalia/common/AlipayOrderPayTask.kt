/*
 * Runs one Alipay payment through the suspend pay(): it creates an order on the server without a
 * user token, finds out_trade_no in the order body, passes that body to the registered Alipay
 * plugin, then queries the order status and reports the amount and purchase. Results go through
 * callback: success carries the status response, a plugin failure carries the plugin's code and
 * message, and a thrown exception maps to code 10000.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.ErrorLogUtil
import com.welsalia.base.net.exception.RetrofitException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.java.KoinJavaComponent

class AlipayOrderPayTask(
    private val app: Application,
    private val price: Double,
    private val goodName: String,
    private val reducedSwitch: Boolean?,
    private val callback: (success: Boolean, response: OrderStatusWithOutTokenResp?, code: Int?, msg: String?) -> Unit,
    private val activity: Activity
) {
    suspend fun pay() {
        try {
            // AhzyApi is resolved from Koin on each call, so a Koin module providing it must be
            // loaded before pay() runs.
            val api: AhzyApi = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
            val channel = AhzyCommonManager.getChannel(app)
            val deviceId = ErrorLogUtil.base64Encode(DeviceUtil.getDeviceId(app))
            var alipayWithOutToken = api.alipayOrderWithOutToken(
                PayOrderReq(
                    channel, deviceId,
                    wxCode = null,
                    openId = null,
                    amount = price, goodName = goodName, appId = "YOUR_ALIPAY_APP_ID", reducedSwitch = reducedSwitch
                )
            )

            // Captures out_trade_no from its percent-encoded form in the body, matching lazily up
            // to the next encoded quote and comma; the status query below needs it.
            val matcher =
                Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22").matcher(alipayWithOutToken.body)

            // The exception thrown here is caught below and reported as code 10000 with this
            // message.
            if (!matcher.find()) {
                throw Exception("out_trade_no not find")
            }

            val outTradeNo = matcher.group(1)

            // Without a registered plugin this yields failure code 10001 instead of throwing.
            val pay = withContext(Dispatchers.IO) {
                AhzyCommonManager.alipayPlugin?.pay(activity, alipayWithOutToken.body)
                    ?: Pair(false, Pair(10001, "please register alipay plugin first!!!"))
            }

            if (!pay.first) {
                AhzyCommonManager.reportErrorEvent("alipay", Throwable(pay.second?.second))
                return callback(false,  null, pay.second?.first, pay.second?.second)
            }
            delay(500)

            val alipayOrderStatus = api.getAlipayOrderStatus("YOUR_ALIPAY_APP_ID", outTradeNo!!)
            //上报支付金额
            val price100 = (price * 100).toInt()
            AhzyCommonManager.uploadPayAmount(price100)
            AhzyCommonManager.reportPay(outTradeNo, goodName,"支付宝")
            callback(true, alipayOrderStatus, null, null)
        } catch (e: Exception) {
            AppLogger.d(e, "alipay error")
            AhzyCommonManager.reportErrorEvent("alipay", e)
            if (e is RetrofitException) {
                callback(
                    false, null, 10000,
                    e.commonResponse?.msg
                )
                return
            }
            callback(
                false, null, 10000, e.message
            )
        }
    }
}
