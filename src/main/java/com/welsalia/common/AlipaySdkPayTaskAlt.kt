/*
 * Wraps the registered Alipay plugin as a suspend function over a server-created order, returning
 * success plus an optional code and message.
 */
package com.welsalia.common

import android.app.Activity
import com.welsalia.common.data.bean.AlipayOrderResp
import kotlinx.coroutines.CoroutineScope

class AlipaySdkPayTaskAlt(
    private val activity: Activity,
    private val alipayOrder: AlipayOrderResp
) : suspend (CoroutineScope) -> Pair<Boolean, Pair<Int?, String?>?> {

    override suspend fun invoke(scope: CoroutineScope): Pair<Boolean, Pair<Int?, String?>?> {
        val alipayPlugin =
            AhzyCommonManager.alipayPlugin ?: return Pair(false, Pair(10001, "please register alipay plugin first!!!"))
       // Both a missing plugin and a null plugin result give failure code 10001.
       return alipayPlugin.pay(activity, alipayOrder.body) ?: Pair(false, Pair(10001, "please register alipay plugin first!!!"))
    }
}
