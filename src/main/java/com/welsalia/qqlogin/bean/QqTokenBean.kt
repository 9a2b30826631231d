/*
 * Immutable holder of token fields such as access_token and openid; each is nullable and defaults
 * to null, so any can be omitted.
 */
package com.welsalia.qqlogin.bean

data class QqTokenBean(
    val access_token: String? = null,
    val authority_cost: Int? = null,
    val expires_in: Int? = null,
    val expires_time: Long? = null,
    val login_cost: Int? = null,
    val msg: String? = null,
    val openid: String? = null,
    val pay_token: String? = null,
    val pf: String? = null,
    val pfkey: String? = null,
    val query_authority_cost: Int? = null,
    val ret: Int? = null
)
