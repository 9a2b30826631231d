package com.welsalia.common.data.bean

/**
 * @Description: 微信支付需要的bean文件
 */
data class WxPayBean(
    /**
     * 微信分配的公众账号ID
     */
    var appId: String? = null,

    /**
     * 微信支付分配的商户号 --- 微信支付结果中的返回字段
     */
    var partnerId: String? = null,

    /**
     * 预支付订单号 --- 微信支付结果中的返回字段
     */
    var prepayId: String? = null,

    /**
     * 随机字符串 --- 微信支付结果中的返回字段
     */
    var nonceStr: String? = null,

    /**
     * 时间戳 --- 微信支付结果中的返回字段
     */
    var timeStamp: String? = null,

    /**
     * 扩展字段 --- 微信支付结果中的返回字段
     */
    var packageValue: String? = null,

    /**
     * 签名 --- 微信支付结果中的返回字段
     */
    var sign: String? = null
)
