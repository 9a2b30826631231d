/*
 * Runs an Alipay payment with the order body through the registered plugin; if no plugin is
 * registered, it returns failure with code 10001.
 */
package com.welsalia.common

import android.app.Activity
import com.welsalia.common.data.bean.AlipayOrderResp

suspend fun Activity.alipayPay(alipayOrder: AlipayOrderResp): Pair<Boolean, Pair<Int?, String?>?> {
    return AhzyCommonManager.alipayPlugin?.pay(this, alipayOrder.body)
        ?: Pair(false, Pair(10001, "please register alipay plugin first!!!"))
}
