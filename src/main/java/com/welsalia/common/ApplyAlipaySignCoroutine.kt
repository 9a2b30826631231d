/*
 * Runs an Alipay signing request as a coroutine task. It asks the server for a sign string for the
 * chosen plan and prices, then passes that string to the Alipay pay call on the IO dispatcher. The
 * outcome goes through the callback once, as success, the server's sign record id, an error code
 * and an error message. On success the callback carries only the record id; on failure it carries
 * only the code and message.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.java.KoinJavaComponent

/**
 * 申请支付宝签约（自动续费）：服务端生成签约串，交给支付宝插件；签约记录 id 回调出去，回到页面后再查询签约结果
 */
class ApplyAlipaySignCoroutine(
    private val activity: Activity,
    private val callback: (Boolean, Long?, Int?, String?) -> Unit,
    private val app: Application,
    private val goodId: Long,
    private val realPrice: Double,
    private val discountPrice: Double
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            val resp = api.applyAlipaySign(
                PayOrderReq(AhzyCommonManager.getChannel(app), paymentSchemeId = goodId, amount = realPrice, discountPrice = discountPrice)
            )
            // The pay call returns a success flag paired with an optional (code, message) pair
            // that is read on failure.
            val result = withContext(Dispatchers.IO) { activity.alipayPay(AlipayOrderResp(resp.sign)) }
            if (result.first) {
                callback(true, resp.recordId, null, null)
            } else {
                AhzyCommonManager.reportErrorEvent("alipay_sign", Throwable(result.second?.second))
                callback(false, null, result.second?.first, result.second?.second)
            }
        } catch (e: Exception) {
            AppLogger.d(e, "apply alipay sign error")
            AhzyCommonManager.reportErrorEvent("alipay_sign", e)
            // An exception from either the API call or the pay step is reported with code 10000
            // and the exception's message.
            callback(false, null, 10000, e.message)
        }
    }
}
