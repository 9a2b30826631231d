package com.welsalia.wechatloginpay.bean

/**
 * 微信用户信息
 */
data class WxUserInfoBean(
        val city: String?,
        val country: String?,
        val headimgurl: String?,
        val nickname: String?,
        val openid: String?,
        val privilege: List<String>?,
        val province: String?,
        val sex: Int?,
        val unionid: String?
)
