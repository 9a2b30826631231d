package com.welsalia.common.data.bean

/**
 * QQ登录结果：token、用户信息与QQ应用id
 */
data class QqLoginInfoBean(
    val openid: String? = null,
    val access_token: String? = null,
    val unionid: String? = null,
    val nickname: String? = null,
    val figureurl_qq: String? = null,
    val appId: String? = null,
)
