/*
 * Request data in which only packetSha is mutable, and accessToken and qqId default to null.
 */
package com.welsalia.common.data.bean

data class BindAccountReq(
    val loginId: String,
    val type: String,
    val nickName: String,
    val avatarUrl: String,
    var packetSha: String,
    val accessToken: String? = null,
    val qqId: String? = null
)
