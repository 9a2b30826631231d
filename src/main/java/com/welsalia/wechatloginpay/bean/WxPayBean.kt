package com.welsalia.wechatloginpay.bean

/**
 * 微信支付数据
 */
data class WxPayBean(
    var appId: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var nonceStr: String? = null,
    var timeStamp: String? = null,
    var packageValue: String? = null,
    var sign: String? = null
)
