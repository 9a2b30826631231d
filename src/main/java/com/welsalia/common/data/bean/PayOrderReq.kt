package com.welsalia.common.data.bean

/**
 * @Description 下单请求参数
 */
data class PayOrderReq(
    val channel: String, // 渠道
    val deviceNum: String? = null, // 设备号
    val paymentSchemeId: Long? = null, // 商品（支付方案）id
    val wxCode: String? = null,
    val amount: Double = 0.0, // 金额
    val openId: String? = null,
    val appId: String? = null, // 应用id / 标签码
    val discountPrice: Double? = null,
    val packetId: Long? = null,
    val goodName: String? = null,
    val reducedSwitch: Boolean? = null,
)
