package com.welsalia.common.data.bean

/**
 * 微信支付调起参数
 */
data class SignMap(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val `package`: String? = null,
    val sign: String? = null,
)
