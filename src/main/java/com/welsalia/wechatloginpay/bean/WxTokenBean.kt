/*
 * Holds nullable token fields alongside an error code and message; each field defaults to null.
 */
package com.welsalia.wechatloginpay.bean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class WxTokenBean(
  var access_token: String? = null,
  var errcode: String? = null,
  var errmsg: String? = null,
  var expires_in: Int? = null,
  var refresh_token: String? = null,
  var openid: String? = null,
  var scope: String? = null,
  var unionid: String? = null
)
