/*
 * Carries the authType of the last login, which may be null.
 */
package com.welsalia.common.data.bean

data class LastLoginInfoResp(
    val authType: String?
)
