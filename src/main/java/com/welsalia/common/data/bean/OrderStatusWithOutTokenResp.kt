package com.welsalia.common.data.bean

/**
 * 查询订单状况返回数据，没有token
 */
data class OrderStatusWithOutTokenResp(
    val tradeNo: String, // 订单号
    val payTime: String, // 支付时间
)
