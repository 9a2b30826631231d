/*
 * hash returns the same no-wrap Base64 text as ErrorLogUtil.base64Encode.
 */
package com.welsalia.common.util

/** 设备号摘要：与设备号登录用同一编码，服务端据此认出同一设备 */
object HashUtil {
    fun hash(s: String): String = ErrorLogUtil.base64Encode(s)
}
