package com.welsalia.common.data.bean

/**
 * @param user_info 追加用户信息
 */
data class LoginResp<T : User>(
    // 用户信息
    var user_info: T?,
    // 访问Token
    var access_token: String,
    // 刷新Token
    val refresh_token: String,
    // 到期时间
    val expires_in: Long,
    // Token类型
    val token_type: String,

    val exp: Double?,
    val iat: Double?,
    val jti: String?,
)
