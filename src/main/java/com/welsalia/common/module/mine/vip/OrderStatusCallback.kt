/*
 * Lets an order-status result be passed around as a plain four-argument function, forwarding the
 * VIP flag, response, code and message unchanged to the fragment's onPayResult.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp

class OrderStatusCallback(
    private val fragment: AhzyVipFragment<*, *>
) : (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit {
    override fun invoke(
        isVip: Boolean,
        data: OrderStatusWithOutTokenResp?,
        code: Int?,
        msg: String?
    ) {
        fragment.onPayResult(isVip, data, code, msg)
    }
}
